/*
 * Wires ShippingCoRelationView's fields and its one click handler to views found in the supplied
 * source view, and undoes that in unbind. Only the main call-to-action gets a listener, wrapped in
 * DebouncingOnClickListener so rapid repeat taps are dropped. The other fields are looked up with
 * findRequiredViewAsType, which checks both presence and type. Unlike the activity binding, it has
 * no parent binding to chain to.
 */
package com.prisarel.appui.product.checkout.shipping;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ShippingCoRelationView_ViewBinding implements Unbinder {
    private ShippingCoRelationView target;

    /**
     * Held so unbind can remove the listener; the field itself is nulled separately.
     */
    private View mainCtaClickView;

    public ShippingCoRelationView_ViewBinding(final ShippingCoRelationView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_cta, "field 'mainCta' and method 'onClick'");
        target.mainCta = Utils.castView(view, R.id.main_cta, "field 'mainCta'",
            AppCompatTextView.class);
        mainCtaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_placeholder, "field 'icon'",
            AppCompatImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'",
            AppCompatTextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'value'",
            AppCompatTextView.class);
        target.preciseLocation = Utils.findRequiredViewAsType(source, R.id.precise_location,
            "field 'preciseLocation'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ShippingCoRelationView target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainCta = null;
        target.icon = null;
        target.divider = null;
        target.header = null;
        target.value = null;
        target.preciseLocation = null;

        // Detaching the listener stops later taps from reaching onClick on a view whose fields are
        // now null.
        mainCtaClickView.setOnClickListener(null);
        mainCtaClickView = null;
    }
}
