/*
 * Pairs the row list with the customer's info, and its constants are the view type ids that rows
 * report.
 */
package com.prisarel.storeapp.storecrm.business.model

data class StoreCrmDetailTransform(var storeCrmDetail: StoreCrmDetail? = null,
                                   var customerDetail: CustomerDetail? = null) {

    companion object {
        const val SCRIPT_VIEW = 1
        const val SMS_VIEW = 2
        const val SMS_DISABLE_VIEW = 3
    }
}
