/*
 * Builds the promotions list. The TITLE_TILE type gets TitleAdapter's header holder, and every
 * other type gets a PromotionViewHolder row for one PromotionTransform. A row shows the display
 * name, the transform's name as the offer code, and the count text over a badge coloured by row
 * position; terms-link and divider visibility come from the transform. Tapping the terms link
 * opens a popup with the transform's terms below the link. Tapping other eligible products
 * dispatches the row's PromotionEvent, which update keeps pointed at the current transform.
 */
package com.prisarel.appui.product.promotion;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.Utils;
import com.prisarel.appui.product.TitleAdapter;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class PromotionsAdapter extends TitleAdapter<PromotionTransform, AbstractViewHolder> {

    public PromotionsAdapter(Context context,String title,int offerLayout) {
        super(context,title,offerLayout);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int type) {
        // TITLE_TILE gets the header holder built from offerTitleLayout; every other type gets a
        // promotion row.
        if (type == TITLE_TILE) {
            return new TitleAdapter.OfferHeaderViewHolder(getLayoutInflater().inflate(offerTitleLayout, parent, false),offerHeader);
        } else {
            return new PromotionViewHolder(getLayoutInflater().inflate(R.layout.promotion_list_item_layout, parent, false));
        }
    }

    /**
     * The annotations use R2 ids, while the binding class looks up the matching R ids. Fields
     * marked Nullable may be absent from the inflated layout.
     */
    public static class PromotionViewHolder extends AbstractViewHolder<PromotionTransform> {
        @BindView(R2.id.text_offer)
        AppCompatTextView offerText;
        @Nullable
        @BindView(R2.id.text_offer_code)
        AppCompatTextView offerCode;
        @Nullable
        @BindView(R2.id.text_count_background)
        AppCompatImageView offerHolder;
        @Nullable
        @BindView(R2.id.text_offer_count)
        AppCompatTextView offerCount;
        @BindView(R2.id.text_tnc)
        AppCompatTextView tnc;
        @BindView(R2.id.divider)
        View divider;

        /**
         * There is one event per holder, reused across rebinds. update swaps in the new transform,
         * so a click reports the row currently shown.
         */
        final PromotionEvent promotionEvent = new PromotionEvent();

        public PromotionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Optional
        @OnClick(R2.id.text_other_eligible_products)
        void onOtherEligibleProductClick() {
            CoreLib.getmDispatcher().dispatchEvent(promotionEvent);
        }

        /**
         * A new popup is built on each tap. Its text comes from getData(), not from a stored copy.
         */
        @OnClick(R2.id.text_tnc)
        void onTnCClick() {
            PopupWindow window = new PopupWindow(itemView.getContext());
            View contentView = View.inflate(itemView.getContext(), R.layout.tnc_layout, null);
            window.setContentView(contentView);
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            ((TextView)contentView.findViewById(R.id.tnc_text)).setText(getData().getTnc());
            // Colour 0 is fully transparent, so only the inflated terms layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.showAsDropDown(tnc);
        }

        @Override
        public void update(PromotionTransform data) {
            super.update(data);
            // getOfferCode and updateColorView read the row's data through getData() rather than
            // through the data parameter.
            offerCode.setText(getOfferCode());
            offerText.setText(data.getDisplayName());
            updateColorView();
            tnc.setVisibility(data.tncVisibility);
            divider.setVisibility(data.dividerVisibility);
            // This keeps the dispatched event in step with the transform this holder now displays.
            promotionEvent.setPromotionTransform(data);
        }

        /**
         * This is an overridable hook; by default the transform's name is shown as the code.
         */
        protected String getOfferCode() {
            return getData().getName();
        }

        protected void updateColorView() {
            updateOfferCount();
            // The cast assumes the badge background is a GradientDrawable, which is then
            // recoloured in place.
            GradientDrawable drawable = (GradientDrawable) offerHolder.getBackground();
            // The row position is mapped to a colour resource id, which ContextCompat resolves to
            // a colour value below.
            int color = Utils.getOfferColor(getCurrentPosition());
            // A zero-width stroke removes any outline, so only the fill colour shows.
            drawable.setStroke(0, 0);
            drawable.setColor(ContextCompat.getColor(itemView.getContext(), color));
        }

        protected void updateOfferCount() {
            offerCount.setText(getData().getCountText());
        }

        public AppCompatImageView getOfferHolder() {
            return offerHolder;
        }
    }
}
