/*
 * Describes one list field: its display name, value and type text.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

public class Column {

    public String displayName;
    public String value;
    public String type;

}
