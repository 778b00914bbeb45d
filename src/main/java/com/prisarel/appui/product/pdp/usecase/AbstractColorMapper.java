/*
 * Turns Color items into ColorTransforms and remembers which one is selected. map on a list clears
 * that selection, then maps each item. An item counts as selected when its own flag is set or its
 * styleId equals the one given to setStyleId; it then takes status 3 and its index is recorded,
 * while the others take status 4.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.view.View;

import com.prisarel.appui.product.pdp.business.Color;
import com.daldelia.arvind.business.data.Mapper;

import java.util.List;

public abstract class AbstractColorMapper<T1 extends Color, T2 extends ColorTransform> extends Mapper<T1, T2> {

    private ColorTransform selectedColor;
    private String styleId;
    private int selectedIndex;

    @Override
    public T1 reverseMap(T2 data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<T2> map(List<T1> data) {
        selectedColor = null;
        // -1 with a null selected color means no item of the last list matched.
        selectedIndex = -1;
        return super.map(data);
    }

    @Override
    public T2 map(T1 item) {
        T2 transform = getTransform();
        transform.setColorCode(getColorCode(item.hexCode));
        if (item.swatchType != null && item.swatchType.equals("swatch_image")) {
            transform.setColorImage(item.swatchImage);
            transform.swatchImageVisibility = View.VISIBLE;
        } else {
            transform.setColorImage("d");
            transform.swatchImageVisibility = View.GONE;
        }
        transform.setStyleId(item.styleId);
        transform.setColorName(item.colorName);
        // A later match overwrites an earlier one, so with several matches the last wins;
        // item.styleId must be non-null unless isSelected is set.
        if (item.isSelected || item.styleId.equals(styleId)) {
            transform.setStatus(3);
            selectedColor = transform;
            selectedIndex = index;
        } else {
            transform.setStatus(4);
        }
        return transform;
    }

    private int getColorCode(String colorHex) {
        // Any exception from parsing, including for a null hex, yields the fixed code below
        // instead.
        try {
            return android.graphics.Color.parseColor(colorHex);
        } catch (Exception ignore) {
        }
        return 0xffffff;
    }

    protected abstract T2 getTransform();

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public ColorTransform getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
