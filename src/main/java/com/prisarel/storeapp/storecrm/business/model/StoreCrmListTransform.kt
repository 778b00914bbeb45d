/*
 * Holds a mutable list of customer entries that starts empty rather than null.
 */
package com.prisarel.storeapp.storecrm.business.model

class StoreCrmListTransform {
    var customerDetails: MutableList<CustomerDetailTransform> = ArrayList()
}
