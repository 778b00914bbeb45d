/*
 * Holds a customer's name, image URL and mobile number, all optional.
 */
package com.prisarel.storeapp.storecrm.business.model

data class CustomerDetail(var name: String? = null,
                          var imageUrl: String? = null,
                          var mobileNumber : String? = null)
