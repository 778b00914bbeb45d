/*
 * Store-specific item transform; it adds nothing to the base type.
 */
package com.prisarel.storeapp.product.plp.business.viewtransform;

import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;

public class PlpItemTransform extends BasePlpItemTransform {

}
