package com.prisarel.storeapp.fulfilment.order.base.business.modal;

import java.util.HashMap;

/**
 * This class represents an abstract Consignment Object.
 * It extends {@link HashMap} and contains key as {@link String} representing the column and
 * a value the corresponding value
 */

public class BaseConsignment extends HashMap<Object, Object> {

    /**
     * Returns the value as String
     *
     * @param key the key to find the value
     * @return String
     */
    public String getValue(String key) {
        // String.valueOf turns a missing key or a null value into the text "null", so the result
        // is never null.
        return String.valueOf(this.get(key));
    }

    /**
     * Returns the value as Object
     *
     * @param key the key to find the value
     * @return Object
     */
    public Object getValueAsObject(String key) {
        return this.get(key);
    }
}
