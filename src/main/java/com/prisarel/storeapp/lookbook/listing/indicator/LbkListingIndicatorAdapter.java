/*
 * Binds look-book thumbnails in a RecyclerView. Each item's view type chooses between a normal and
 * a selected layout, and images load through ImageRepositoryUtil with the given tag. Tapping a
 * thumbnail dispatches INDICATOR_CLICK_EVENT, carrying the item's pager start index under
 * "EVENT_ARGUMENTS". One CoreEvent and its Bundle serve every click, so each tap overwrites the
 * previous index.
 */
package com.prisarel.storeapp.lookbook.listing.indicator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.listing.transform.LbkIndicatorItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

/**
 * This class an {@link AILAdapter.RecyclerAdapter} class
 * which is used to display thumbnails
 */


public class LbkListingIndicatorAdapter extends AILAdapter.RecyclerAdapter<LbkListingIndicatorAdapter.ViewHolder, LbkIndicatorItem> {
    /**
     * Compared with LbkIndicatorItem.getViewType; any value other than VIEW_TYPE_SELECTED inflates
     * the normal layout.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_SELECTED = 1;
    public static final String INDICATOR_CLICK_EVENT = "INDICATOR_CLICK_EVENT";

    CoreEvent clickEvent;

    /**
     * Passed unchanged to ImageRepositoryUtil.loadImage for every thumbnail.
     */
    private String picassoTag;

    public LbkListingIndicatorAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
        clickEvent = new CoreEvent(INDICATOR_CLICK_EVENT, new Bundle());
    }

    @Override
    protected LbkListingIndicatorAdapter.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
        return new LbkListingIndicatorAdapter.ViewHolder(getLayoutInflater().inflate(viewType == VIEW_TYPE_SELECTED ? R.layout.look_book_listing_indicator_item_selected :
                R.layout.look_book_listing_indicator_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getViewType();
    }

    @Override
    protected void updateView(LbkListingIndicatorAdapter.ViewHolder holder, LbkIndicatorItem item, int position) {
        ImageRepositoryUtil.loadImage(getContext(), item.getThumbnail().getImage(), item.getThumbnail().getPlaceHolder(), holder.imageView, picassoTag, null, false);
        // The listener is replaced at each bind, so a recycled holder dispatches the index of the
        // item it currently shows.
        holder.itemView.setOnClickListener(view -> dispatchClick(item.getPagerStartIndex()));
    }

    private void dispatchClick(int startIndex) {

        // For example, tapping an item whose pager start index is 6 stores 6 here, replacing the
        // earlier value before the shared event is dispatched.
        clickEvent.getmExtra().putInt("EVENT_ARGUMENTS", startIndex);
        CoreLib.getmDispatcher().dispatchEvent(clickEvent);
    }

    public class ViewHolder extends AILAdapter.ViewHolder {

        AppCompatImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_lbk_indicator);
        }
    }

}
