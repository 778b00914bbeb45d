package com.prisarel.storeapp.storecrm.business.model

/**
 * A customer row of the store CRM list holds what the detail header holds: name, image and mobile
 * number.
 */
typealias CustomerDetailTransform = CustomerDetail
