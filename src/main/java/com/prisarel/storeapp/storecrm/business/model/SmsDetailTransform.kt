/*
 * Row model for a text message and whether it was sent. Unlike the script row, its view type is
 * stored and starts as SMS_VIEW, so setType can switch it, for example to SMS_DISABLE_VIEW.
 */
package com.prisarel.storeapp.storecrm.business.model

import android.view.View
import com.daldelia.arvind.adapter.IViewType

data class SmsDetailTransform(
        var textMessage: String? = null,
        var isMessaged: Boolean = false,
        var messageButtonVisibility: Int = View.VISIBLE,
        var vType: Int = StoreCrmDetailTransform.SMS_VIEW) : IViewType {

    override fun getViewType(): Int {
        return vType
    }

    override fun setType(type: Int) {
        vType = type
    }
}
