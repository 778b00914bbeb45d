/*
 * Holds a default and a maximum quantity, filled by Gson and read through getters.
 */
package com.prisarel.appui.product.pdp.business;

import com.google.gson.annotations.SerializedName;

public class Quantity {

    /**
     * Gson maps the JSON key "default" here because default is a Java keyword.
     */
    @SerializedName("default")
    public int _default;

    public int maximum;

    public int getDefault() {
        return _default;
    }

    public int getMaximum() {
        return maximum;
    }
}
