/*
 * An Event whose only payload is the Location set on it; its type is fixed and no source is kept.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import com.prisarel.appui.i18n.pincode.business.Location;
import com.daldelia.arvind.events.Event;

/**
 * Sent when a suggested or recent location is picked; carries that location.
 */
public class LocationSelectionEvent implements Event {
    public static final String LOCATION_SELECTION_EVENT = "LOCATION_SELECTION_EVENT";

    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public Object getSource() {
        return null;
    }

    /**
     * The source is dropped, so getSource returns null whatever is passed here.
     */
    @Override
    public void setSource(Object source) {

    }

    @Override
    public boolean hasExtra() {
        // False until a non-null location is set, so a fresh event has no extra.
        return location != null;
    }

    @Override
    public String getType() {
        return LOCATION_SELECTION_EVENT;
    }
}
