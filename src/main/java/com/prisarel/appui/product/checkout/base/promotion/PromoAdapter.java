/*
 * Recycler adapter that shows PromotionTransform items in promotion_item_layout rows and fills
 * each row through the holder's update. Each holder gets its own DONE_EVENT core event with an
 * empty Bundle. Tapping a row's container writes that promotion's id into the bundle under
 * EVENT_ARGUMENTS and dispatches the event through the shared CoreLib dispatcher, where
 * PromoDialog listens for DONE_EVENT. The holder also draws each offer as an outline whose colour
 * depends on position.
 */
package com.prisarel.appui.product.checkout.base.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.promotion.PromotionsAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;

public class PromoAdapter extends AILAdapter.RecyclerAdapter<PromoAdapter.PromotionViewHolder, PromotionTransform> {
    public PromoAdapter(Context context) {
        super(context);
    }

    @Override
    protected PromotionViewHolder createView(ViewGroup parent, int viewType) {
        // A new event and Bundle per holder, so a click overwrites only that holder's previous id.
        return new PromotionViewHolder(getLayoutInflater().inflate(R.layout.promotion_item_layout, parent, false),
                new CoreEvent("DONE_EVENT", new Bundle()));
    }

    @Override
    protected void updateView(PromotionViewHolder holder, PromotionTransform model, int position) {
        holder.update(model);
    }

    /**
     * Reuses the parent holder's binding and update logic, overriding only the colour styling,
     * offer code and click handling.
     */
    final static class PromotionViewHolder extends PromotionsAdapter.PromotionViewHolder {
        final CoreEvent event;
        final int stoke;

        public PromotionViewHolder(View itemView, CoreEvent event) {
            super(itemView);
            this.event = event;
            // Stroke width in pixels, read once per holder from the padding_4 dimension.
            stoke = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_4);
        }

        @Override
        protected void updateColorView() {
            // Casts the offer view's background to GradientDrawable; any other background type
            // throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) getOfferHolder().getBackground();
            int offer = Utils.getOfferColor(getCurrentPosition());
            // The outline takes the position-based colour resource and the fill is set
            // transparent, so only the outline is coloured.
            drawable.setStroke(stoke, ContextCompat.getColor(itemView.getContext(), offer));
            drawable.setColor(Color.TRANSPARENT);
        }

        @OnClick(R.id.promo_container)
        void onPromoClick() {
            // The same event object is sent on every click, with EVENT_ARGUMENTS replaced just
            // before dispatch.
            event.getmExtra().putString("EVENT_ARGUMENTS", getData().getId());
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        @Override
        protected String getOfferCode() {
            // The offer code shown for a row is the promotion's id, the same value sent on click.
            return getData().getId();
        }
    }


}
