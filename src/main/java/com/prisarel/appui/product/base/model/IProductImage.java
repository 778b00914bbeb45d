/*
 * Lets a product expose its images in whatever container type T the implementer picks.
 */
package com.prisarel.appui.product.base.model;

public interface IProductImage<T> {

    T getImages();

    void setImages(T images);
}
