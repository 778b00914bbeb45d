/*
 * Wraps an optional list of customer responses that serves as a listing payload.
 */
package com.prisarel.storeapp.storecrm.business.model

class Data {
    var data: List<CustomerResponse>? = null
}
