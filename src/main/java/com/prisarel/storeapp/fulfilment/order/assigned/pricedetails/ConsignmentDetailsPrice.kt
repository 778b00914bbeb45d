/*
 * Mutable data holder pairing a price line's display label with its numeric amount.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails

data class ConsignmentDetailsPrice(
        var displayName: String,
        var value: Double
) {
}
