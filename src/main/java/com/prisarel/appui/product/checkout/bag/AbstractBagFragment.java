/*
 * Empty class with no members and no declared supertype.
 */
package com.prisarel.appui.product.checkout.bag;

public class AbstractBagFragment {
}
