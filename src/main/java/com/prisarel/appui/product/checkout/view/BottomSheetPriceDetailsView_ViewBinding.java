/*
 * Butter Knife binder for the bottom sheet: the constructor finds each view under source by id,
 * casts it to the field's type, assigns it into the target's package-private fields, and attaches
 * debouncing click listeners that forward to the target's handlers. It keeps its own references to
 * the five clickable views so unbind can detach their listeners after the target's fields are
 * cleared. unbind may run once; a second call throws.
 */
package com.prisarel.appui.product.checkout.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomCheckedTextView;

public class BottomSheetPriceDetailsView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the already-unbound marker.
     */
    private BottomSheetPriceDetailsView target;

    private View checkoutButtonView;
    private View controlHandleView;
    private View priceContainerView;
    private View promotionView;
    private View removeCtaView;

    public BottomSheetPriceDetailsView_ViewBinding(final BottomSheetPriceDetailsView target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView throw IllegalStateException when the id is missing or the
        // view has another type; the quoted text names the field and method in that message.
        target.checkoutViewHeader = Utils.findRequiredView(source, R.id.checkout_view_header, "field 'checkoutViewHeader'");
        target.promoProgress = Utils.findRequiredViewAsType(source, R.id.promo_progress, "field 'promoProgress'", ProgressBar.class);
        target.promotionHolder = Utils.findRequiredView(source, R.id.promotion_interaction_container, "field 'promotionHolder'");
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        view = Utils.findRequiredView(source, R.id.check_out_button, "field 'checkoutButton' and method 'onCheckoutClick'");
        target.checkoutButton = Utils.castView(view, R.id.check_out_button, "field 'checkoutButton'", Button.class);
        checkoutButtonView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onCheckoutClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckoutClick();
            }
        });
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.overview_toggle, "field 'controlHandle' and method 'onChange'");
        target.controlHandle = Utils.castView(view, R.id.overview_toggle, "field 'controlHandle'", CustomCheckedTextView.class);
        controlHandleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChange();
            }
        });
        view = Utils.findRequiredView(source, R.id.price_details_container, "field 'priceContainer' and method 'onClick'");
        target.priceContainer = Utils.castView(view, R.id.price_details_container, "field 'priceContainer'", RelativeLayout.class);
        priceContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // promotion and removeCTA both forward to onPromoClick, passing the clicked view so the
        // handler can check its id.
        view = Utils.findRequiredView(source, R.id.promotion_applied, "field 'promotion' and method 'onPromoClick'");
        target.promotion = Utils.castView(view, R.id.promotion_applied, "field 'promotion'", AppCompatCheckedTextView.class);
        promotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_promo, "field 'removeCTA' and method 'onPromoClick'");
        target.removeCTA = Utils.castView(view, R.id.remove_promo, "field 'removeCTA'", AppCompatImageView.class);
        removeCtaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target first marks the binder as used; a later call finds null and throws.
        BottomSheetPriceDetailsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Handlers that read these fields would hit null after this point.
        target.checkoutViewHeader = null;
        target.promoProgress = null;
        target.promotionHolder = null;
        target.shadow = null;
        target.checkoutButton = null;
        target.totalPrice = null;
        target.controlHandle = null;
        target.priceContainer = null;
        target.promotion = null;
        target.removeCTA = null;

        // Listeners are removed through the binder's own references because the target's fields
        // are already null.
        checkoutButtonView.setOnClickListener(null);
        checkoutButtonView = null;
        controlHandleView.setOnClickListener(null);
        controlHandleView = null;
        priceContainerView.setOnClickListener(null);
        priceContainerView = null;
        promotionView.setOnClickListener(null);
        promotionView = null;
        removeCtaView.setOnClickListener(null);
        removeCtaView = null;
    }
}
