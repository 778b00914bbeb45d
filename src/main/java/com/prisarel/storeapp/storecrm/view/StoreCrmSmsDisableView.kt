/*
 * Binds the SMS-disabled layout; it has no views to look up, and its updateView does nothing.
 */
package com.prisarel.storeapp.storecrm.view

import android.view.View
import com.prisarel.appui.mvp.view.BaseView
import com.prisarel.storeapp.R

class StoreCrmSmsDisableView(view: View) : BaseView(view) {
    override fun getLayout(): Int {
        return R.layout.store_crm_sms_disable_layout
    }

    fun updateView() {

    }
}
