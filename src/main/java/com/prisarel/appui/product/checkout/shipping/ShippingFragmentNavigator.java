/*
 * Declares an empty class with no fields or methods.
 */
package com.prisarel.appui.product.checkout.shipping;

public class ShippingFragmentNavigator {
}
