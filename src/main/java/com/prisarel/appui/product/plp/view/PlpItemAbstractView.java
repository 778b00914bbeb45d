/*
 * Binds a listing item's offer text and optional more-colors text on top of the base product view.
 * update runs the base update and then refreshes those two rows from the transform's visibility
 * and text values. A tap on the offer text dispatches ACTION_SHOW_PROMOTIONS, the action
 * BasePlpNavigator answers with showPromotionDialog.
 */
package com.prisarel.appui.product.plp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R2;
import com.prisarel.appui.product.base.view.BaseProductView;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;

public abstract class PlpItemAbstractView<T extends BasePlpItemTransform> extends BaseProductView<T> {

    @BindView(R2.id.text_offer_count)
    TextView offerText;
    /**
     * May be null when the layout has no more-colors view, so updateMoreColors checks it first.
     */
    @Nullable
    @BindView(R2.id.text_more_colors)
    TextView moreColors;

    public PlpItemAbstractView() {
    }

    public PlpItemAbstractView(View itemView, String type) {
        super(itemView, type);
    }

    @Override
    public void update(T transform) {
        super.update(transform);
        updateOfferText();
        updateMoreColors();
    }

    @OnClick(R2.id.text_offer_count)
    void onOfferClick() {
        // promotion click action
        dispatchEvent(ProductEvent.ACTION_SHOW_PROMOTIONS, null);
    }

    protected void updateOfferText() {
        // Visibility and text both come from the current transform held in data.
        offerText.setVisibility(data.promotionVisibility);
        offerText.setText(data.getPromotionText());
    }

    protected void updateMoreColors() {
        if (moreColors == null) return;
        moreColors.setVisibility(data.moreColorsVisibility);
        moreColors.setText(data.getMoreColorsText());
    }

    protected void hideMoreColors(){
        moreColors.setVisibility(View.GONE);
    }
}
