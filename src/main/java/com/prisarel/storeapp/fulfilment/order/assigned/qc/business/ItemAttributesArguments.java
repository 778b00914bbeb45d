/*
 * Holds one name and value pair that the user entered for an item attribute during a QC pass.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc.business;

public class ItemAttributesArguments {

    public String name;
    public String value;

    public ItemAttributesArguments(String name , String value)
    {
        this.name = name;
        this.value = value;
    }
}
