package com.prisarel.storeapp.lookbook.listing.business;

import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;

import java.util.List;

/**
 * This class is a {@link StoreStyleRequest} class which is used for passing data to make API call
 * for loading look books
 */
public class LbkListingRequest extends StoreStyleRequest {

    /**
     * Always true for this request type. Transient: the JSON carries the parent's isLookBook (set
     * through setLookBook), and Gson refuses two fields of one name in a class hierarchy.
     */
    transient boolean isLookBook = true;
    private boolean landscape;

    public LbkListingRequest(List<String> categoryIds, String deeplinkUrl, String[] searchTexts, String selectedSort, boolean landscape) {
        super(categoryIds, deeplinkUrl, searchTexts, selectedSort);
        this.landscape = landscape;
        // Set after the super constructor, so 40 replaces any page size set there.
        setPageSize(40);
    }

    public boolean isLandscape() {
        return landscape;
    }
}
