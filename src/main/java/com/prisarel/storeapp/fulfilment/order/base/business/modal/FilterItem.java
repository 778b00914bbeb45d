/*
 * One filter option with display text, value and a selected flag.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

public class FilterItem {

    public String displayName;
    public String value;
    public boolean selected;
}
