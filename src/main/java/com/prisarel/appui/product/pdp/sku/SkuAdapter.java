/*
 * Adapter for a size picker with a title row. The title view type builds a header holder with a
 * size-chart link, and every other type builds a size tile. A tile click marks its SKU selected,
 * dispatches SIZE_SELECTED_EVENT carrying that SKU and calls dispatchCloseEvent. A header click
 * dispatches SHOW_SIZE_CHART with the size chart id.
 */
package com.prisarel.appui.product.pdp.sku;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.product.TitleAdapter;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class SkuAdapter extends TitleAdapter<SkuTransform, AbstractViewHolder> {
    public static final String SIZE_SELECTED_EVENT = "SIZE_SELECTED_EVENT";
    public static final String SHOW_SIZE_CHART = "SHOW_SIZE_CHART";
    private final String sizeChartId;

    public SkuAdapter(Context context, String title, int offerTitleLayout, String sizeChartId) {
        super(context, title, offerTitleLayout);
        this.sizeChartId = sizeChartId;
    }


    @Override
    protected AbstractViewHolder createView(ViewGroup parentView, int viewType) {
        // TITLE_TILE comes from TitleAdapter. Any other view type gets a size tile.
        if (viewType == TITLE_TILE) {
            return new SkuHeaderViewHolder(getLayoutInflater().inflate(offerTitleLayout, parentView, false), offerHeader, sizeChartId);
        } else {
            return new SkuViewHolder(getLayoutInflater().inflate(getPdpSizeTileLayout(), parentView, false));
        }
    }

    /**
     * A public hook, so a subclass can supply a different tile layout.
     */
    public int getPdpSizeTileLayout() {
        return R.layout.pdp_size_tile;
    }

    public static final class SkuViewHolder extends AbstractViewHolder<SkuTransform> {

        @BindView(R2.id.text_size)
        Button sizeTile;

        /**
         * Each holder has one event and Bundle, reused across rebinds. update overwrites
         * "EVENT_ARGUMENTS", so a click sends the SKU bound most recently.
         */
        final CoreEvent event = new CoreEvent(SIZE_SELECTED_EVENT, new Bundle());

        public SkuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The background is set once here, and update only changes the enabled, selected and
            // text state.
            sizeTile.setBackgroundResource(R.drawable.search_chip_round_corner);
        }

        @OnClick(R2.id.text_size)
        void onClick() {
            // Marks only this tile and its SkuTransform. Other tiles' selection is not cleared
            // here.
            sizeTile.setSelected(true);
            getData().setIsSelected(true);
            // Dispatch event
            CoreLib.getmDispatcher().dispatchEvent(event);
            dispatchCloseEvent();
        }

        @Override
        public void update(SkuTransform data) {
            super.update(data);
            // Out-of-stock tiles are disabled, so they do not deliver clicks.
            sizeTile.setEnabled(data.isInStock());
            sizeTile.setSelected(data.isSelected());
            sizeTile.setText(data.getSize());
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", data);
        }
    }

    public static final class SkuHeaderViewHolder extends TitleAdapter.OfferHeaderViewHolder {

        CoreEvent event = new CoreEvent(SHOW_SIZE_CHART, new Bundle());
        @BindView(R2.id.fit_guide_cta)
        View fitGuideCta;

        protected final String sizeChartId;

        public SkuHeaderViewHolder(View view, String title, String sizeChartId) {
            super(view, title);
            this.sizeChartId = sizeChartId;
        }

        @OnClick(R2.id.fit_guide_cta)
        void onFitGuideClick() {
            // The id is put in at click time and may be null or empty, although update hides the
            // link in that case.
            event.getmExtra().putString("EVENT_ARGUMENTS", sizeChartId);
            // Dispatch event
            CoreLib.getmDispatcher().dispatchEvent(event);
            dispatchCloseEvent();
        }


        @Override
        public void update(Void data) {
            super.update(data);
            // The link is visible only for a non-null, non-empty id.
            fitGuideCta.setVisibility(sizeChartId != null && !sizeChartId.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
