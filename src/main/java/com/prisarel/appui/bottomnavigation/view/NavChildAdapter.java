/*
 * Feeds navigation rows into a RecyclerView and chooses one of three view holders for each row.
 * The row's own viewType becomes the RecyclerView view type. createView maps that type to a layout
 * only when the hyper-local preference flag is on.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class NavChildAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder<NavChildTransform>, NavChildTransform>
{
    public NavChildAdapter (Context context, String tag) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView (ViewGroup parent, int viewType) {
        // When the flag is off or was never set, every view type gets the plain row. The login and
        // address rows appear only once the preference is true.
        if(!CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)){
            return new NavChildViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.bottom_nav_child_layout, parent, false));
        }
        switch (viewType)
        {
            // The login prompt and the no-address case share the login layout, and its holder
            // picks its wording from the current login state.
            case NavChildTransform.NAV_USER_LOG_IN_VIEW:
            case NavChildTransform.NAV_USER_ADDRESS_UNAVAILABLE:
                return new NavChildHyperLocalUserLoginViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.bottom_nav_child_login_layout, parent, false));
            case NavChildTransform.NAV_USER_ADDRESS_AVAILABLE:
                return new NavChildAddressViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.bottom_nav_child_address_layout, parent, false));
            default:
                return new NavChildViewHolder(
                        LayoutInflater.from(getContext()).inflate(R.layout.bottom_nav_child_layout, parent, false));
        }
    }

    @Override
    protected void updateView (AbstractViewHolder holder, NavChildTransform content, int position) {
        holder.update(content);
    }

    /**
     * Returns the transform's viewType. That is 294 unless something set it, and the switch above
     * sends 294 to the default branch.
     */
    @Override
    public int getItemViewType (int position) {
        return get(position).getViewType();

    }
}
