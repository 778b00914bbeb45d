/*
 * Groups per-brand loyalty entries with overall points and value totals.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.business

data class Points (

  var brandLoyaltyList : List<BrandLoyaltyList>?,
  var totalPoints      : Double?,
  var loyaltyValue     : Double?

)
