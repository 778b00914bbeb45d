/*
 * Backs one-level expandable lists: groups come from a list of IGroup, each group supplies its own
 * children, and subclasses only create the group and child holders. getGroupView and getChildView
 * reuse the holder stored in a recycled view's tag, or create one and store it there, then push
 * the current group or child into it with update. Group and child ids are plain positions.
 */
package com.daldelia.arvind.adapter.expandablelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.daldelia.arvind.adapter.AbstractViewHolder;

import java.util.List;

/**
 * This adapter is suitable for 1 level of children, In case of multiple level please
 * use a recycler list
 */
public class ExpandableAdapter {

    public static abstract class AbstractExpandableListAdapter<T extends IGroup, GVH extends GroupViewHolder,
            CVH extends ChildViewHolder> extends BaseExpandableListAdapter {

        private List<T> list;
        protected final LayoutInflater inflater;

        public AbstractExpandableListAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getGroupCount() {
            // A missing list reports no groups, so the position-based methods below are not
            // reached before setList.
            return list != null ? list.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Counts come from getChildCount while getChild reads getChildren, so an IGroup must
            // keep the two consistent.
            return list.get(groupPosition).getChildCount();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids repeat across groups: child 0 of every group has id 0.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GVH groupViewHolder = null;
            if (convertView == null) {
                // Uses the inherited getGroupType, which in BaseExpandableListAdapter returns 0
                // unless overridden.
                groupViewHolder = createGroupViewHolder(getGroupType(groupPosition));
                // The holder is kept in the view's tag so a recycled convertView can hand it back
                // in the branch below.
                groupViewHolder.itemView.setTag(groupViewHolder);
                // Runs only for newly created group views and casts the parent to
                // ExpandableListView; the default hook does nothing.
                updateExpandStatus((ExpandableListView) parent, groupPosition);
            } else {
                groupViewHolder = (GVH) convertView.getTag();
            }
            // Group holders get their position refreshed on every call, while child holders below
            // only receive their data.
            groupViewHolder.setPosition(groupPosition);
            groupViewHolder.update(getGroup(groupPosition));
            return groupViewHolder.itemView;
        }

        protected void updateExpandStatus(ExpandableListView listView, int position) {

        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CVH childViewHolder = null;
            if (convertView == null) {
                childViewHolder = createChildViewHolder(getChildType(groupPosition, childPosition));
                childViewHolder.itemView.setTag(childViewHolder);
            } else {
                childViewHolder = (CVH) convertView.getTag();
            }
            childViewHolder.update(getChild(groupPosition, childPosition));
            return childViewHolder.itemView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        protected abstract GVH createGroupViewHolder(int type);

        protected abstract CVH createChildViewHolder(int type);



        /**
         * Replacing the list triggers a full refresh of all groups and children.
         */
        public void setList(List<T> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public static abstract class GroupViewHolder<T extends IGroup> extends AbstractViewHolder<T> {

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static abstract class ChildViewHolder<T> extends AbstractViewHolder<T> {

        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
