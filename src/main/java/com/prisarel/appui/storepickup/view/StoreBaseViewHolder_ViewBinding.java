/*
 * Connects a StoreBaseViewHolder to its layout in the form ButterKnife expects: the constructor
 * looks up each required view, casts it, stores it on the holder and wires the two clickable views
 * to the holder's handler methods. unbind reverses this by clearing the holder's fields and both
 * click listeners, and it may run only once.
 */
package com.prisarel.appui.storepickup.view;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class StoreBaseViewHolder_ViewBinding implements Unbinder {
    private StoreBaseViewHolder target;

    /**
     * Kept so unbind can detach the pickup click listener after the holder's field has been
     * cleared.
     */
    private View viewPickupCta;

    private View viewMoreOptions;

    public StoreBaseViewHolder_ViewBinding(final StoreBaseViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.pickup_cta, "field 'pickupCTA' and method 'onPickupCTA'");
        target.pickupCTA = Utils.castView(view, R.id.pickup_cta, "field 'pickupCTA'", AppCompatTextView.class);
        viewPickupCta = view;
        // The debouncing listener drops rapid repeat taps, and the call to onPickupCTA is virtual,
        // so a subclass override runs here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPickupCTA();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_options, "field 'moreMenu' and method 'onMoreClick'");
        target.moreMenu = Utils.castView(view, R.id.more_options, "field 'moreMenu'", ImageView.class);
        viewMoreOptions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick(v);
            }
        });
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", AppCompatTextView.class);
        target.locationIndex = Utils.findRequiredViewAsType(source, R.id.store_index, "field 'locationIndex'", AppCompatTextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distance'", AppCompatTextView.class);
        target.storeInfo = Utils.findRequiredViewAsType(source, R.id.store_info, "field 'storeInfo'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StoreBaseViewHolder target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickupCTA = null;
        target.moreMenu = null;
        target.storeName = null;
        target.locationIndex = null;
        target.distance = null;
        target.storeInfo = null;

        // Removing the listeners stops the views from holding the holder through the anonymous
        // listeners.
        viewPickupCta.setOnClickListener(null);
        viewPickupCta = null;
        viewMoreOptions.setOnClickListener(null);
        viewMoreOptions = null;
    }
}
