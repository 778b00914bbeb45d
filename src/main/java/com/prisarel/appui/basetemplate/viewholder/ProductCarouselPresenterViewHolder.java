/*
 * Declares an empty class with no fields, constructors or methods beyond the implicit defaults.
 */
package com.prisarel.appui.basetemplate.viewholder;

public class ProductCarouselPresenterViewHolder
{
}
