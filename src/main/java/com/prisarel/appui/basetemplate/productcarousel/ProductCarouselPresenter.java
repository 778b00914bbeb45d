/*
 * Declares a public class for the product carousel that has no fields, constructors or methods.
 */
package com.prisarel.appui.basetemplate.productcarousel;

public class ProductCarouselPresenter {
}
