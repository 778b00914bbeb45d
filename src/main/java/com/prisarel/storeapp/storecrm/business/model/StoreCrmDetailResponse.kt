/*
 * Describes one customer's CRM record as nested classes whose fields are all optional. The base
 * response wraps Data, and its data field holds the store id and the phone, customer, call and
 * message details. Any field that is absent keeps its default of null, false or zero.
 */
package com.prisarel.storeapp.storecrm.business.model

import com.daldelia.arvind.business.models.BaseResponseModel

class StoreCrmDetailResponse : BaseResponseModel<StoreCrmDetailResponse.Data?>() {
    class Data {
        var data: CustomerDetailResponse? = null
    }

    class CustomerDetailResponse {
        var storeId: String? = null
        var mobileNumber: MobileNumberDetail? = null
        var customerDetail: CustomerResponse? = null
        var callDetail: CallDetail? = null
        var messageDetail: MessageDetail? = null
    }

    class MobileNumberDetail {
        var verified: Boolean = false
        var countryCallingCode: String? = null
        var phoneNumber: String? = null
        var type: String? = null
    }

    class CallDetail {
        var status: String? = null
        var attempts: Int = 0
        var notes: String? = null
        var callDate: String? = null
        var callBackDate: String? = null
    }

    class MessageDetail {
        /**
         * The sent flag is a String rather than a Boolean, so callers must parse it.
         */
        var isMessageSent: String? = null
        var textMessage: String? = null
        var messageSentAt: String? = null
    }
}
