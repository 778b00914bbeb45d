/*
 * Binds a row's name and value views as required and the info control as optional, wiring its
 * click to onDeliveryClick only when the layout contains it.
 */
package com.prisarel.appui.product.checkout.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class OverViewItemView_ViewBinding implements Unbinder {
    private OverViewItemView target;

    private View deliveryChargeCtaView;

    public OverViewItemView_ViewBinding(final OverViewItemView target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", AppCompatTextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'value'", AppCompatTextView.class);
        // Plain findViewById instead of findRequiredView, so a missing control yields null rather
        // than an exception.
        target.infoView = source.findViewById(R.id.delivery_charge_cta);
        if(target.infoView!=null) {
            view = target.infoView;
            deliveryChargeCtaView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onDeliveryClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws.
        OverViewItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.value = null;
        target.infoView=null;

        // deliveryChargeCtaView stays null when no control was found, so the listener is only
        // cleared if one was set.
        if(deliveryChargeCtaView!=null) {
            deliveryChargeCtaView.setOnClickListener(null);
            deliveryChargeCtaView = null;
        }
    }
}
