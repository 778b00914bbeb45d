/*
 * Recycler adapter base that can put an optional offer header tile above the list's items. The
 * header appears when offerHeader is non-empty and the list has items. The count then grows by
 * one, position 0 reports view type TITLE_TILE and returns a null item, and every other position
 * is shifted down by one before reading the inherited data. The nested OfferHeaderViewHolder
 * renders that header text.
 */
package com.prisarel.appui.product;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class TitleAdapter<T, VH extends AbstractViewHolder> extends AILAdapter.RecyclerAdapter<VH, T> {
    protected static final int TITLE_TILE = 2;
    protected String offerHeader;
    protected final int offerTitleLayout;

    public TitleAdapter(Context context, String offerHeader, int offerTitleLayout) {
        super(context);
        this.offerHeader = offerHeader;
        this.offerTitleLayout = offerTitleLayout;
    }

    @Override
    protected void updateView(VH holder, T item, int position) {

        holder.update(item);
    }

    @Override
    public int getItemCount() {
        int total = super.getItemCount();
        // With 3 items and a header the count is 4; with no items no header is added, so the count
        // stays 0.
        if (total > 0 && isTitlePresent()) total += 1;
        return total;
    }

    protected boolean isTitlePresent() {
        return (offerHeader != null && !offerHeader.isEmpty());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isTitlePresent()) {
            return TITLE_TILE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public T get(int position) {
        if (position == 0 && isTitlePresent()) return null;
        // With a header, position 2 reads item 1 of the underlying list.
        if (isTitlePresent()) position = position - 1;
        return super.get(position);
    }

    public void setOfferHeader(String offerHeader) {
        this.offerHeader = offerHeader;
    }

    public static class OfferHeaderViewHolder extends AbstractViewHolder<Void> {
        private String title;

        public OfferHeaderViewHolder(View itemView, String title) {
            super(itemView);
            this.title = title;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R2.id.promotion_title)
        AppCompatTextView titleView;

        @Override
        public void update(Void aVoid) {
            super.update(aVoid);
            // A title of "size" in any letter case is replaced by the stored SIZE_LABEL
            // preference, or an empty string when none is stored.
            if ("size".equalsIgnoreCase(title)) {
                titleView.setText(CoreLib.getAppPreferences().getString("SIZE_LABEL", ""));
            } else {
                titleView.setText(title);
            }

            // Visibility follows the stored title, not the displayed text, so a "size" title stays
            // visible even when the label is empty.
            if(com.prisarel.appui.Utils.checkEmpty(title)){
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
