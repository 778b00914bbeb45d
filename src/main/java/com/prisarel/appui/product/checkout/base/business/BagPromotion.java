/*
 * Holds one promotion as plain public fields: name, description, status, item count and two
 * separate Promotion references.
 */
package com.prisarel.appui.product.checkout.base.business;

import com.prisarel.appui.product.base.model.Promotion;

public class BagPromotion
{
    public String name;
    public String description;
    public boolean status;
    public int itemCount;
    public Promotion promotionDetails;
    public Promotion promoDetails;
}
