package com.prisarel.storeapp.storecrm.business.model

/**
 * A customer as the server sends it, in the listing and in the detail payload. The flags stay null
 * when the server omits them.
 */
class CustomerResponse {
    var name: String? = null
    var image: String? = null
    var mobileNumber: String? = null
    var countryCallingCode: String? = null
    var callScript: String? = null
    var textMessage: String? = null
    var isCalled: Boolean? = null
    var isMessaged: Boolean? = null
}
