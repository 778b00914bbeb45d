/*
 * Supplies the quantity picker's rows: a title header, then one Button tile per QuantityTransform.
 * Each QuantityViewHolder owns a single CoreEvent whose bundle update refills with the bound item.
 * A tap marks the tile and its data selected, dispatches QUANTITY_SELECTED_EVENT through CoreLib's
 * dispatcher and then dispatches a close event.
 */
package com.prisarel.appui.product.pdp.sku.quantity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.TitleAdapter;
import com.prisarel.appui.product.pdp.usecase.QuantityTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class QuantityAdapter extends TitleAdapter<QuantityTransform, AbstractViewHolder> {

    public static final String QUANTITY_SELECTED_EVENT = "QUANTITY_SELECTED_EVENT";

    public QuantityAdapter(Context context, String title, int headerLayout) {
        super(context, title, headerLayout);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // TITLE_TILE is the only case that inflates offerTitleLayout. Every other value shares
        // the pdp_size_tile layout.
        if (viewType == TITLE_TILE)
            return new OfferHeaderViewHolder(getLayoutInflater().inflate(offerTitleLayout, parent, false), offerHeader);
        return new QuantityViewHolder(getLayoutInflater().inflate(R.layout.pdp_size_tile, parent, false));

    }

    public final static class QuantityViewHolder extends AbstractViewHolder<QuantityTransform> {

        @BindView(3112)
        Button sizeTile;
        /**
         * One event per holder, reused for every tap; since holders are recycled, the payload is
         * whatever item update bound last.
         */
        final CoreEvent event = new CoreEvent(QUANTITY_SELECTED_EVENT,
                new Bundle());

        public QuantityViewHolder(View containerView) {
            super(containerView);
            ButterKnife.bind(this, containerView);
            // Applied once per holder here rather than in update, so it stays for every item the
            // holder later shows.
            sizeTile.setBackgroundResource(R.drawable.search_chip_round_corner);
        }

        @OnClick(3112)
        void onClick() {
            // The view and the data are marked selected before the selection event is dispatched,
            // and the close event is sent only after it.
            sizeTile.setSelected(true);
            getData().setSelected(true);
            CoreLib.getmDispatcher().dispatchEvent(event);
            dispatchCloseEvent();

        }

        /**
         * Enabled state, selection and text are written on every bind so a recycled tile shows
         * nothing of its previous item.
         */
        @Override
        public void update(QuantityTransform data) {
            super.update(data);
            sizeTile.setEnabled(true);
            sizeTile.setSelected(data.isSelected());
            sizeTile.setText(data.getQuantityText());
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", data);
        }
    }
}
