/*
 * Carries the values for one product carousel request, all set once in the constructor: the four
 * strings are final, and the brand list field keeps the same list reference that was passed in.
 */
package com.prisarel.appui.basetemplate.productcarousel;

import java.util.ArrayList;

public class ProductCarouselComponentRequest {

    private final String type;
    private final String pageType;
    private final String size;
    private final String collectionId;
    private ArrayList<String> brands;

    public ProductCarouselComponentRequest(String type, String pageType, String size, String collectionId, ArrayList<String> brands) {
        this.type = type;
        this.pageType = pageType;
        this.size = size;
        this.collectionId = collectionId;
        this.brands = brands;
    }
}
