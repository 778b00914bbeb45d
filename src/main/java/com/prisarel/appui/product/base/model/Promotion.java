/*
 * Promotion record with getters only for id, name, terms text, display name and a show-discount
 * flag; its fields are filled by deserialization or, for name and tnc, by subclasses.
 */
package com.prisarel.appui.product.base.model;

public class Promotion {
    private String id;
    protected String name;
    protected String tnc;
    private String displayName;
    private boolean displayDiscount;

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getTnc() {
        return tnc;
    }

    public boolean isDisplayDiscount() {
        return displayDiscount;
    }

    public synchronized String getId() {
        return id;
    }
}
