/*
 * An Event holding the View set on it, with a fixed type and no stored source.
 */
package com.prisarel.appui.product.promotion;

import android.view.View;

import com.daldelia.arvind.events.Event;

/**
 * Asks for the terms-and-conditions popup under the given view.
 */
public class TnCEvent implements Event {
    public static final String SHOW_TNC_EVENT = "SHOW_TNC_EVENT";

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public Object getSource() {
        return null;
    }

    /**
     * Drops the source; getSource always returns null.
     */
    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        // False until a non-null view is set.
        return view != null;
    }

    @Override
    public String getType() {
        return SHOW_TNC_EVENT;
    }
}
