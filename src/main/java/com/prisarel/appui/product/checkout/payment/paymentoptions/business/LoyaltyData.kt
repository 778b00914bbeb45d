/*
 * Loyalty record holding points, type code and priority; verified defaults false.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business

data class LoyaltyData (

  var id        : Any?,
  var typeCode  : String?,
  var points    : Points?,
  val verified  : Boolean = false,
  var priority  : Any?

)
