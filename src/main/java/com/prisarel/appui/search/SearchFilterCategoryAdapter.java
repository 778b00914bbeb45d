/*
 * Renders SearchVO items as tiles. The layout is picked by view type, and each tile's background
 * is coloured from a fixed colour cycle indexed by position. On a tap, ADAPTER_EVENT is dispatched
 * through CoreLib's dispatcher with the tapped item under "EVENT_ARGUMENTS", which
 * AbstractSearchPresenter listens for. With stable ids on, the item id is the position.
 */
package com.prisarel.appui.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.prisarel.appui.R;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

import java.util.List;

public class SearchFilterCategoryAdapter
        extends AILAdapter.RecyclerAdapter<SearchFilterCategoryAdapter.ViewHolder, SearchVO> {


    public static final String ADAPTER_EVENT = "ADAPTER_EVENT";

    public SearchFilterCategoryAdapter(Context context) {
        super(context);
        setHasStableIds(true);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {

        // view type 1 is a filter category tile, anything else a recent query tile
        if (viewType != 1) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.search_recent_query_tile, parent, false));
        } else {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.search_filter_category_tile, parent, false));
        }

    }

    @Override
    public void setDataprovider(List<SearchVO> dataprovider) {
        super.setDataprovider(dataprovider);
        // Reports the whole new range as inserted from index 0 rather than as a full data change.
        // For example, 5 items give notifyItemRangeInserted(0, 5).
        notifyItemRangeInserted(0, getItemCount());
    }

    @Override
    protected void updateView(final ViewHolder viewHolder, SearchVO data, int position) {

        // The tile's background must be a GradientDrawable, or the cast throws a
        // ClassCastException. Non-category tiles only get a recent colour and their text.
        if (data.getViewType() != 1) {
            ((GradientDrawable) viewHolder.backgroundImage.getBackground()).setColor(ContextCompat.getColor(getContext(), getRecentBackground(viewHolder.getCurrentPosition())));
        } else {
            // The icon's selected state is the opposite of the item's flag. A selected item shows
            // the done drawable instead of loading its image URL, and the image load uses a
            // transparent placeholder.
            viewHolder.icon.setSelected(!data.isSelected());

            if (data.isSelected()) {
                viewHolder.icon.setImageResource(R.drawable.ic_search_done);
            } else {
                ImageRepositoryUtil.loadImageNoFit(viewHolder.icon.getContext(), data.getImageUrl(), R.color.transparent, viewHolder.icon,getClass().getSimpleName());
            }

            ((GradientDrawable) viewHolder.backgroundImage.getBackground()).setColor(ContextCompat.getColor(getContext(), getCategoryBackground(viewHolder.getCurrentPosition())));
        }
        viewHolder.textView.setText(data.getDisplayName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The item is looked up by the holder's position at tap time, not by the data
                // bound here, so the event carries whatever item sits at that position when
                // tapped.
                bundle.putParcelable("EVENT_ARGUMENTS", get(viewHolder.getCurrentPosition()));
                CoreEvent event = new CoreEvent(ADAPTER_EVENT, bundle);
                CoreLib.getmDispatcher().dispatchEvent(event);
            }
        });
    }
    private int getRecentBackground(int position) {
        final int[] background = new int[]{
                R.color.recent_2,
                R.color.recent_1,
                R.color.recent_3,
                R.color.recent_4
        };
        // Cycles through 4 colours by position modulo 4. For example, position 5 gives index 1,
        // which is recent_1.
        return background[position % background.length];
    }


    private int getCategoryBackground(int position) {
        int[] background = new int[]{
                R.color.offer_1,
                R.color.offer_2,
                R.color.offer_3,
                R.color.offer_4,
                R.color.offer_5,
                R.color.offer_6
        };
        // Cycles through 6 colours by position modulo 6. For example, position 7 gives index 1,
        // which is offer_2.
        return background[position % background.length];
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own view type is passed back to createView, which picks the tile layout from
        // it.
        return get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not item content, so an item that moves gets a different id.
        return position;
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        AppCompatImageView backgroundImage;
        AppCompatImageView icon;
        AppCompatTextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both tile layouts are inflated into this holder, so a layout without one of these
            // ids leaves that field null. Only category tiles use icon.
            backgroundImage = itemView.findViewById(R.id.img_search_category_background);
            icon = itemView.findViewById(R.id.img_search_category);
            textView = itemView.findViewById(R.id.text_search_cat);

        }
    }
}
