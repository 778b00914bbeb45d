/*
 * Lists selectable chips under an optional title row, building either a header holder or a chip
 * holder per view type on top of TitleAdapter. Each chip holder shows a ChipTransform's text, its
 * enabled state and its selected state. When tapped, it marks the chip selected and broadcasts
 * CHIP_SELECTED_EVENT through the CoreLib dispatcher with that transform attached. The attached
 * transform is the one last passed to update, so a recycled holder sends its current item.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.TitleAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class ChipAdapter extends TitleAdapter<ChipTransform, AbstractViewHolder> {
    /**
     * Listeners must match on the string value "SIZE_SELECTED_EVENT", which differs from the
     * constant's name.
     */
    public static final String CHIP_SELECTED_EVENT = "SIZE_SELECTED_EVENT";

    public ChipAdapter(Context context, String title, int position) {
        super(context, title, position);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // TITLE_TILE is the offer header row
        if (viewType == TITLE_TILE) {
            return new TitleAdapter.OfferHeaderViewHolder(getLayoutInflater().inflate(offerTitleLayout, parent, false), offerHeader);
        } else {
            return new ChipViewHolder(getLayoutInflater().inflate(getPdpSizeTileLayout(), parent, false));
        }
    }

    /**
     * A subclass can override this to use another chip layout. That layout must still contain
     * text_size, cl_chip and remove_icon, because binding requires all three.
     */
    public int getPdpSizeTileLayout() {
        return R.layout.chip_tile;
    }

    public static class ChipViewHolder extends AbstractViewHolder<ChipTransform> {

        @BindView(R.id.text_size)
        AppCompatTextView sizeTile;
        @BindView(R.id.cl_chip)
        protected ConstraintLayout layout;
        @BindView(R.id.remove_icon)
        protected AppCompatImageView remove;
        /**
         * Each holder has one event and one Bundle, reused on every click. update overwrites its
         * EVENT_ARGUMENTS entry.
         */
        protected final CoreEvent event = new CoreEvent(CHIP_SELECTED_EVENT, new Bundle());

        public ChipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            sizeTile.setAllCaps(false);
            layout.setBackgroundResource(R.drawable.search_chip_round_corner);
        }

        @OnClick(R.id.cl_chip)
        void onClick() {
            // Selection is marked on both the view and the data item before dispatch. Nothing here
            // deselects other chips, so any single-choice behaviour comes from whoever handles the
            // event and rebinds.
            layout.setSelected(true);
            getData().setSelected(true);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(ChipTransform transform) {
            super.update(transform);
            // A disabled view does not perform clicks, so an unavailable chip cannot reach
            // onClick.
            layout.setEnabled(transform.isAvailable());
            layout.setSelected(transform.isSelected());
            sizeTile.setText(transform.getDisplayText());
            // The transform is put again on every bind, so the event always carries the item this
            // holder currently shows.
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", transform);
        }
    }
}
