/*
 * Converts an order's TotalPricingDetails into a checkout Overview in one direction only, because
 * reverseMap throws UnsupportedOperationException.
 */
package com.prisarel.appui.product.order.mapper;

import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.appui.product.order.abstracts.TotalPricingDetails;
import com.daldelia.arvind.business.data.Mapper;

public class OverviewMapper extends Mapper<TotalPricingDetails, Overview> {
    @Override
    public Overview map(TotalPricingDetails input) {
        Overview overview = new Overview();
        // Discounts keep their default value when the response has no totalDiscountDetails.
        overview.discounts = input.totalDiscountDetails != null ? input.totalDiscountDetails.totalDiscount : overview.discounts;
        overview.subtotal = input.subTotal;
        overview.tax = input.totalTax;
        overview.shippingCost = input.shippingCharge;
        // The total is netAmount; totalAmountWithShipping is never read, so shipping is not added
        // to it here.
        overview.total = input.netAmount;
        return overview;
    }

    @Override
    public TotalPricingDetails reverseMap(Overview input) {
        throw new UnsupportedOperationException();
    }
}
