/*
 * Holds the parsed place-details response for one place, whose fields are spelled in snake_case to
 * match their JSON keys by name. PlaceDetail has the top-level status and attributions, and result
 * carries the place itself. The result nests address parts, geometry with a point and a viewport
 * box, photos, a plus code and reviews. Every nested type is a non-static inner class, so making
 * one by hand needs an enclosing PlaceDetail instance.
 */
package com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model;

import java.util.ArrayList;

public class PlaceDetail {
    /**
     * Element type is left as Object, so items come back untyped.
     */
    public ArrayList<Object> html_attributions;
    public Result result;
    public String status;


    public class AddressComponent {
        public String long_name;
        public String short_name;
        public ArrayList<String> types;
    }

    public class Geometry {
        /**
         * A single point for the place, while viewport gives a bounding box around it.
         */
        public Location location;
        public Viewport viewport;
    }

    public class Location {
        public double lat;
        public double lng;
    }

    /**
     * Northeast and Southwest have the same shape but stay separate types, one for each corner of
     * the viewport.
     */
    public class Northeast {
        public double lat;
        public double lng;
    }

    public class Photo {
        public int height;
        public ArrayList<String> html_attributions;
        /**
         * An opaque reference string, not image data.
         */
        public String photo_reference;
        public int width;
    }

    public class PlusCode {
        public String compound_code;
        public String global_code;
    }

    /**
     * The place itself, and nearly everything a caller reads sits here.
     */
    public class Result {
        public ArrayList<AddressComponent> address_components;
        public String adr_address;
        public String business_status;
        public String formatted_address;
        public String formatted_phone_number;
        public Geometry geometry;
        public String icon;
        public String icon_background_color;
        public String icon_mask_base_uri;
        public String international_phone_number;
        public String name;
        public ArrayList<Photo> photos;
        public String place_id;
        public PlusCode plus_code;
        /**
         * A fractional average, whereas each Review rating is a whole number.
         */
        public double rating;
        public String reference;
        public ArrayList<Review> reviews;
        public ArrayList<String> types;
        public String url;
        public int user_ratings_total;
        public int utc_offset;
        public String vicinity;
        public String website;
        public boolean wheelchair_accessible_entrance;
    }

    public class Review {
        public String author_name;
        public String author_url;
        public String language;
        public String original_language;
        public String profile_photo_url;
        public int rating;
        public String relative_time_description;
        public String text;
        public int time;
        public boolean translated;
    }

    public class Southwest {
        public double lat;
        public double lng;
    }

    /**
     * A box given by two opposite corners.
     */
    public class Viewport {
        public Northeast northeast;
        public Southwest southwest;
    }
}
