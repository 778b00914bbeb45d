/*
 * Response holder with a status flag and a list of filter items.
 */
package com.prisarel.storeapp.filter;

import com.prisarel.appui.product.plp.business.model.FilterItem;

import java.util.List;

public class OmniFilterResponse {
    public boolean status;
    public List<FilterItem> data;
}
