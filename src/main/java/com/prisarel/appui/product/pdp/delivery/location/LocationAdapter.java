/*
 * Recycler adapter for location suggestions that uses one row layout for the whole list, chosen by
 * the type field: PIN code chips for local suggestions and plain text rows otherwise. Both holders
 * show a Location's displayText. On click, each puts its Location into one shared
 * LocationSelectionEvent and dispatches it through the app's event dispatcher.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prisarel.appui.R;
import com.prisarel.appui.i18n.pincode.business.Location;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class LocationAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, Location> {

    public LocationAdapter(Context context) {
        super(context);
    }

    /**
     * Applies to every row, since getItemViewType returns it for each position; changing it makes
     * the RecyclerView create holders for the new view type.
     */
    private int type;
    /**
     * One event object is shared by all holders, so each click overwrites its location before
     * dispatch.
     */
    final LocationSelectionEvent locationSelectionEvent = new LocationSelectionEvent();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // LOCAL_SUGGESTION gives a chip button; any other value, SERVER_SUGGESTION included, gives
        // a text row.
        if (type == LocationSuggestionTransform.LOCAL_SUGGESTION)
            return new ChipViewHolder(getLayoutInflater().inflate(R.layout.pincode_view, parent, false), locationSelectionEvent);
        return new LocationViewHolder(getLayoutInflater().inflate(R.layout.location_item_view_layout, parent, false), locationSelectionEvent);
    }

    @Override
    protected void updateView(AbstractViewHolder holder, Location data, int position) {
        holder.update(data);
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    public static final class ChipViewHolder extends AbstractViewHolder<Location> {
        Button sizeTile;

        public ChipViewHolder(View itemView, LocationSelectionEvent locationSelectionEvent) {
            super(itemView);
            // The inflated root of pincode_view must be a Button for this cast to succeed.
            sizeTile = (Button) itemView;
            sizeTile.setAllCaps(false);
            sizeTile.setOnClickListener(v -> {
                locationSelectionEvent.setLocation(getData());
                CoreLib.getmDispatcher().dispatchEvent(locationSelectionEvent);
            });
        }

        @Override
        public void update(Location location) {
            super.update(location);
            sizeTile.setText(location.displayText);
        }
    }

    public static final class LocationViewHolder extends AbstractViewHolder<Location> {
        TextView textView;

        public LocationViewHolder(View itemView, LocationSelectionEvent locationSelectionEvent) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setOnClickListener(v -> {
                locationSelectionEvent.setLocation(getData());
                CoreLib.getmDispatcher().dispatchEvent(locationSelectionEvent);
            });
        }

        @Override
        public void update(Location location) {
            super.update(location);
            textView.setText(location.displayText);
        }
    }
}
