/*
 * PLP transform whose items are store PlpItemTransform objects.
 */
package com.prisarel.storeapp.product.plp.business.viewtransform;

import com.prisarel.appui.product.plp.business.transform.BasePLPTransform;

public class PlpTransform extends BasePLPTransform<PlpItemTransform> {

}
