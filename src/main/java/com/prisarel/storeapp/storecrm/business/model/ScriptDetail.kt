/*
 * Row model for a call script, whether the call was made, phone details and button visibilities.
 * Its view type is fixed at 1, matching SCRIPT_VIEW, so setType ignores any value it is given.
 */
package com.prisarel.storeapp.storecrm.business.model

import android.view.View
import com.daldelia.arvind.adapter.IViewType

data class ScriptDetail(var callScript: String? = null,
                        var isCalled: Boolean = false,
                        var callButtonVisibility: Int = View.VISIBLE,
                        var actionButtonVisibility: Int = View.GONE,
                        var countryCallingCode: String? = null,
                        var mobileNumber: String? = null) : IViewType {

    override fun getViewType(): Int {
        return 1
    }

    override fun setType(type: Int) {
    }
}
