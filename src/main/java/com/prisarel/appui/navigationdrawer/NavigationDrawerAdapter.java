/*
 * Expandable list adapter for the drawer menu. Groups are NavMenuTransform sections shown with a
 * name and an icon taken from the static icons array by position. Children are NavItemTransform
 * entries shown as checked text. Each child holder owns one CoreEvent; update stores the row's
 * current item in it, so a click dispatches MENU_CLICK_EVENT carrying exactly that item, which the
 * presenter handles.
 */
package com.prisarel.appui.navigationdrawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.navigationdrawer.transform.NavItemTransform;
import com.prisarel.appui.navigationdrawer.transform.NavMenuTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.expandablelist.ExpandableAdapter;
import com.daldelia.arvind.events.CoreEvent;

public class NavigationDrawerAdapter extends ExpandableAdapter.AbstractExpandableListAdapter<NavMenuTransform, ExpandableAdapter.GroupViewHolder, ExpandableAdapter.ChildViewHolder> {
    public static final String MENU_CLICK_EVENT = "MENU_CLICK_EVENT";

    public NavigationDrawerAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected ChildItemViewHolder createChildViewHolder(int childType) {
        // Inflating with a null parent drops the root's layout_* attributes; the list supplies its
        // own layout params.
        View view = inflater.inflate(R.layout.drawer_child_item_layout, null);
        return new ChildItemViewHolder(view);
    }

    @Override
    protected ExpandableAdapter.GroupViewHolder createGroupViewHolder(int groupType) {
        View view = inflater.inflate(R.layout.drawer_group_item_layout, null);
        return new GroupItemViewHolder(view);
    }

    @Override
    protected void updateExpandStatus(ExpandableListView listView, int groupPosition) {
        super.updateExpandStatus(listView, groupPosition);
    }

    public static class GroupItemViewHolder extends ExpandableAdapter.GroupViewHolder<NavMenuTransform> {
        @BindView(R2.id.txt_group)
        TextView group;
        @BindView(R2.id.ic_group_indicator)
        AppCompatImageView groupIcon;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(NavMenuTransform item) {
            super.update(item);
            group.setText(item.getName());
            // icons must be assigned before groups bind and needs an entry for every group
            // position; a null or shorter array throws here.
            groupIcon.setImageResource(icons[getCurrentPosition()]);
        }
    }

    public static class ChildItemViewHolder extends ExpandableAdapter.ChildViewHolder<NavItemTransform> {
        /**
         * Created once per holder and reused, so its bundle always holds the item the row last
         * displayed, including after recycling.
         */
        final CoreEvent event = new CoreEvent(NavigationDrawerAdapter.MENU_CLICK_EVENT, new Bundle());
        @BindView(R2.id.txt_child_list_item)
        AppCompatCheckedTextView child;

        @OnClick(R2.id.txt_child_list_item)
         void onClick() {
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        public ChildItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(NavItemTransform item) {
            super.update(item);
            // The key must match the one read by the presenter and the activity.
            event.getmExtra().putParcelable("EVENT_ARGUMENTS", item);
            child.setText(item.getName());
            // The check mark mirrors item.isSelected, so the presenter's setSelected followed by
            // notifyDataSetChanged redraws it.
            child.setChecked(item.isSelected());
        }
    }

    /**
     * Static, so every adapter instance shares one icon array, and it has to be filled from
     * outside.
     */
    public static int[] icons;
}
