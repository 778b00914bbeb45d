package com.prisarel.storeapp.storecrm.business.model

/**
 * One customer as the server sends it: an entry of the store CRM list, and the customerDetail of
 * a customer's detail.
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
