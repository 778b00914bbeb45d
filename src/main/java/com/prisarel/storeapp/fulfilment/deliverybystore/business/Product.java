package com.prisarel.storeapp.fulfilment.deliverybystore.business;

import android.text.SpannableStringBuilder;

/**
 * A product row of the delivery-by-store details (view type 7), with its price text styled by the
 * mapper.
 */
public class Product extends com.prisarel.storeapp.inventory.business.model.Product {
    private SpannableStringBuilder spannableValue;

    public Product() {
    }

    public CharSequence getSpannableValue() {
        return spannableValue;
    }

    public void setSpannableValue(SpannableStringBuilder spannableValue) {
        this.spannableValue = spannableValue;
    }
}
