/*
 * A ButterKnife binder that finds CheckoutHeaderItemView's two views in a source view and assigns
 * them to its fields, then clears them on unbind.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class CheckoutHeaderItemView_ViewBinding implements Unbinder {
    private CheckoutHeaderItemView target;

    public CheckoutHeaderItemView_ViewBinding(CheckoutHeaderItemView target, View source) {
        this.target = target;

        // Each lookup fails at once if its id is missing from the layout or has a different type.
        target.tagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagText'", AppCompatButton.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'headerText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CheckoutHeaderItemView target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagText = null;
        target.headerText = null;
    }
}
