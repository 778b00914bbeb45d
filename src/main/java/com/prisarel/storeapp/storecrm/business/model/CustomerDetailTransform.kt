package com.prisarel.storeapp.storecrm.business.model

/**
 * One customer row of the store CRM list. Every field defaults to null.
 */
class CustomerDetailTransform {
    var name: String? = null
    var imageUrl: String? = null
    var mobileNumber: String? = null
}
