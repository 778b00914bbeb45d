package com.prisarel.appui.product.base.viewtransform;

import com.prisarel.appui.product.base.model.IProductImage;

/**
 * Base of the product transforms whose image container type T is fixed by the subclass.
 */
public abstract class ProductAbstractTransform<T> implements IProductImage<T> {
}
