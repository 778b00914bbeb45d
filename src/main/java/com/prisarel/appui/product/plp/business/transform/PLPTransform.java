/*
 * Declares an empty class with no fields or methods.
 */
package com.prisarel.appui.product.plp.business.transform;

public class PLPTransform {
}
