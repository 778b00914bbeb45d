/*
 * Carries a click on one of the reverse-package screen's two action buttons, recording which
 * button was pressed and the package's reverse type, under a fixed type that listeners register
 * for. It holds no source or extra: the source setter ignores its argument and getSource returns
 * null.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import com.daldelia.arvind.events.Event;

public class ReversePackageEvent implements Event {
    public static final String REVERSE_PACKAGE_EVENT = "REVERSE_PACKAGE_EVENT";
    private boolean isPrimary;
    private String id;
    private String reverseType;

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object source) {

    }

    @Override
    public String getType() {
        return REVERSE_PACKAGE_EVENT;
    }
}
