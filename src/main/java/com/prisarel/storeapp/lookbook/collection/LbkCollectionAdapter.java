/*
 * Binds NavItemTransform items to image tiles and turns a tap on a tile into an app-wide event.
 * The constructor picks a vertical tile layout in portrait or another tile layout in landscape,
 * and builds one CoreEvent that every click reuses. createView inflates that layout. updateView
 * loads the item's image into the holder and records the item on it. The holder's click listener
 * then hands that item to dispatchClick, which sends it through the core dispatcher.
 */
package com.prisarel.storeapp.lookbook.collection;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.lookbook.collection.transform.NavItemTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class LbkCollectionAdapter
        extends AILAdapter.RecyclerAdapter<LbkCollectionAdapter.ViewHolder, NavItemTransform> {

    /**
     * Chosen once at construction, so a later orientation change needs a new adapter to switch
     * tile layouts.
     */
    int layoutResource;
    /**
     * A single event shared by all clicks; each dispatch overwrites the same extra in its bundle.
     */
    CoreEvent event;

    public LbkCollectionAdapter(@NonNull Context mContext) {
        super(mContext);
        boolean isPortrait = mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        layoutResource = isPortrait
                ? R.layout.look_book_collection_tile_vertical
                : R.layout.look_book_collection_tile;
        event = new CoreEvent("ADAPTER_CLICK_EVENT", new Bundle());
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void updateView(ViewHolder holder,
            NavItemTransform data, int position) {
        AppLogger.debug("Lookbook", "OldImageWidth = " + holder.imageView.getMeasuredWidth());
        // Loads the item's image, showing the item's own placeholder and tagging the request
        // "picassoTag".
        ImageRepositoryUtil.loadImage(getContext(), data.getImageUrl(), data.getPlaceHolder(),holder.imageView, "picassoTag",null,false);
        // Storing the item on the holder lets the click listener, set once when the holder was
        // created, send whichever item the recycled holder currently shows.
        holder.data = data;
    }


    private void dispatchClick(NavItemTransform tran){
        // The tapped item goes into the event's extras under "EVENT_ARGUMENTS", replacing the
        // previous click's value.
        event.getmExtra().putParcelable("EVENT_ARGUMENTS", tran);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        AppCompatImageView imageView;
        NavItemTransform data;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.img_lbk_collection);
            // The listener reads data at click time, not when the holder is built.
            itemView.setOnClickListener(v -> dispatchClick(data));
        }

    }
}
