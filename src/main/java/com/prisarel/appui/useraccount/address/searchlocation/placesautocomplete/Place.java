package com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete;

/**
 * One suggested place: its id for the details lookup, its name and the rest of its address.
 */
public class Place {
    private final String placeId;
    private final String name;
    private final String description;

    public Place(String placeId, String name, String description) {
        this.placeId = placeId;
        this.name = name;
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
