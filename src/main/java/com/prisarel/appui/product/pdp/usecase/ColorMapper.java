/*
 * Completes the color mapper for plain Color items, giving each mapped item a new ColorTransform.
 */
package com.prisarel.appui.product.pdp.usecase;

import com.prisarel.appui.product.pdp.business.Color;

public class ColorMapper extends AbstractColorMapper<Color, ColorTransform> {

    @Override
    protected ColorTransform getTransform() {
        return new ColorTransform();
    }
}
