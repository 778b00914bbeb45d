package com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.model;

import java.util.ArrayList;

/**
 * The Places autocomplete answer. Field names mirror the keys of the response, as in PlaceDetail.
 */
public class Places {
    public ArrayList<Prediction> predictions;
    public String status;

    public class Prediction {
        public String description;
        public String place_id;
        public StructuredFormatting structured_formatting;
    }

    /**
     * main_text is the place's own name, secondary_text the rest of its address.
     */
    public class StructuredFormatting {
        public String main_text;
        public String secondary_text;
    }
}
