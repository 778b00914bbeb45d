/*
 * Map of request fields that ApiClient sends as the POST body.
 */
package com.prisarel.appui.product.horizontallist.business;

import java.util.HashMap;

public class ProductListRequest extends HashMap<String, Object> {
}
