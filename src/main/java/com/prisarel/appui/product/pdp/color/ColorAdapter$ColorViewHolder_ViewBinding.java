/*
 * Connects a color tile holder to its layout: it finds the color and swatch image views, stores
 * them in the holder's fields, and routes taps on either one to the holder's onClick through
 * debouncing listeners. unbind undoes this only once; a second call throws IllegalStateException.
 */
package com.prisarel.appui.product.pdp.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class ColorAdapter$ColorViewHolder_ViewBinding implements Unbinder {
    private ColorAdapter.ColorViewHolder target;

    /**
     * Kept so unbind can detach the click listener later; the same applies to the swatch view
     * below.
     */
    private View colorItemClickView;

    private View swatchImageClickView;

    public ColorAdapter$ColorViewHolder_ViewBinding(final ColorAdapter.ColorViewHolder target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.color_item, "field 'colorItem' and method 'onClick'");
        target.colorItem = Utils.castView(view, R.id.color_item, "field 'colorItem'", AppCompatImageView.class);
        colorItemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.swatch_image, "field 'swatchImage' and method 'onClick'");
        target.swatchImage = Utils.castView(view, R.id.swatch_image, "field 'swatchImage'", AppCompatImageView.class);
        swatchImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ColorAdapter.ColorViewHolder target = this.target;
        // A null target means unbind already ran, so clearing twice fails loudly instead of
        // touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.colorItem = null;
        target.swatchImage = null;

        // Removing the listeners drops the views' references to the holder, so the holder is not
        // kept alive through its former views.
        colorItemClickView.setOnClickListener(null);
        colorItemClickView = null;
        swatchImageClickView.setOnClickListener(null);
        swatchImageClickView = null;
    }
}
