/*
 * Binds a promotion row holder's views, extending the parent holder's binding. It finds
 * promo_container in the row and sends its debounced clicks to onPromoClick. unbind removes that
 * listener and drops the references before clearing the parent's bindings.
 */
package com.prisarel.appui.product.checkout.base.promotion;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.product.promotion.PromotionsAdapter$PromotionViewHolder_ViewBinding;

public final class PromoAdapter$PromotionViewHolder_ViewBinding extends PromotionsAdapter$PromotionViewHolder_ViewBinding {
    private PromoAdapter.PromotionViewHolder target;

    private View promoContainerView;

    public PromoAdapter$PromotionViewHolder_ViewBinding(final PromoAdapter.PromotionViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the row layout has no promo_container; the text only labels the binding in the
        // error message.
        view = Utils.findRequiredView(source, R.id.promo_container, "method 'onPromoClick'");
        promoContainerView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap dispatches one click to
        // the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPromoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PromoAdapter.PromotionViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        promoContainerView.setOnClickListener(null);
        promoContainerView = null;

        // Parent bindings are cleared last, after this class's own view.
        super.unbind();
    }
}
