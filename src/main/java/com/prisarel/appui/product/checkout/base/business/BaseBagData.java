/*
 * Holds bag contents as public fields: totals overview, typed items, message, total count, SKUs
 * that were not added, and applicable promotions.
 */
package com.prisarel.appui.product.checkout.base.business;

import java.util.List;

public class BaseBagData <T extends BaseBagItem>
{
    public Overview overview;
    public List<T> products;
    public String message;
    public int bagTotalItemCount;
    public List<String> skusNotAdded;
    public List<BagPromotion> applicablePromotions;

    public boolean isEmpty()
    {
        // Both conditions must hold: a count of 0 with one listed product is not empty, and
        // neither is a count of 2 with a null list.
        return bagTotalItemCount == 0 && (products == null || products.isEmpty());
    }

    public boolean isSkuNotAdded()
    {
        // A null list and an empty list both count as nothing missing.
        return skusNotAdded != null && !skusNotAdded.isEmpty();
    }
}
