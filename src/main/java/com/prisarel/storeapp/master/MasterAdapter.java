/*
 * Extends the master list adapter with one extra row type, a horizontal new-arrival list, and
 * leaves every other view type to the base adapter.
 */
package com.prisarel.storeapp.master;

import android.content.Context;
import android.view.ViewGroup;

import com.prisarel.appui.master.MasterBaseAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.master.view.NewArrivalViewHolder;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class MasterAdapter extends MasterBaseAdapter {

    public MasterAdapter(Context context, String picassoTag) {
        super(context, picassoTag);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        switch (viewType) {
            // new-arrival horizontal list row
            case 304:
                // With attachToRoot false, the list rather than the inflater adds the row to
                // parent, and the holder shares the adapter's picassoTag.
                return new NewArrivalViewHolder(getLayoutInflater().inflate(R.layout.horizontal_list_layout, parent, false), picassoTag);
            default:
                return super.createView(parent, viewType);
        }
    }
}
