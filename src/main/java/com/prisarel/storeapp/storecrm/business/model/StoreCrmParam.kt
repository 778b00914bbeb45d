/*
 * Describes a request for a store's CRM data: a detail lookup by store id and mobile number, or an
 * update that carries a call outcome, a text message and a phone number. type starts as DETAIL in
 * both subclasses, and nothing here sets it to UPDATE.
 */
package com.prisarel.storeapp.storecrm.business.model

sealed class StoreCrmParam {

    var type: Int? = DETAIL

    companion object {
        const val DETAIL  = 0
        const val UPDATE  = 1
    }

    data class StoreCrmDetailParam(
            var storeId: String,
            var mobileNumber: String
    ): StoreCrmParam()

    class StoreCrmUpdateParam() : StoreCrmParam() {
        /**
         * These lateinit fields have no default, so each must be assigned before it is read, or
         * Kotlin throws UninitializedPropertyAccessException.
         */
        lateinit var storeId: String
        lateinit var callDetail: CallDetail
        lateinit var messageDetail: MessageDetail
        lateinit var mobileNumber: MobileNumber
        var sendSms: Boolean = false


        data class MobileNumber(
                val phoneNumber: String,
                val countryCallingCode: String
        )
        data class CallDetail(
                var status: String = "",
                var notes: String = "",
                var callBackDate: String? = null,
                var callBackTime: String? = null
        )

        data class MessageDetail(
                var textMessage: String = "",
                var isMessageSent: Boolean = false
        )
    }

}
