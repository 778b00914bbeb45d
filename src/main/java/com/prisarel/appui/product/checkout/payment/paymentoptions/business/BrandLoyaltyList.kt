/*
 * Per-brand loyalty entry: tier, value and total points, all nullable.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business

data class BrandLoyaltyList (

  var brand             : String?,
  var loyaltyTier       : Any?,
  var loyaltyValue      : Double?,
  var totalPoints       : Double?

)
