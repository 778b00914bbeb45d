/*
 * Extends the drawer adapter so that, when showBrandInfo is set, a brand header occupies group
 * position 0. Every group index is shifted down by one before delegating to the base adapter. The
 * header has its own view type and view holder and never has children.
 */
package com.prisarel.storeapp.home;

import android.view.LayoutInflater;
import android.view.View;

import com.prisarel.appui.navigationdrawer.NavigationDrawerAdapter;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.adapter.expandablelist.ExpandableAdapter;
import com.daldelia.arvind.adapter.expandablelist.IGroup;

import java.util.List;

public class HomeNavAdapter extends NavigationDrawerAdapter {
    /**
     * View type ids; getGroupTypeCount returns 2 to cover both.
     */
    static final int BRAND_INFO_VIEW = 0;
    static final int GROUP_INFO_VIEW = 1;
    private final boolean showBrandInfo;
    private final BrandInfoItem brandInfoItem;

    public HomeNavAdapter(LayoutInflater inflater, boolean showBrandInfo, BrandInfoItem brandInfoItem) {
        super(inflater);
        this.showBrandInfo = showBrandInfo;
        this.brandInfoItem = brandInfoItem;
    }

    @Override
    protected ExpandableAdapter.GroupViewHolder createGroupViewHolder(int viewType) {
        if (viewType == BRAND_INFO_VIEW) {
            // Inflated without a parent; the holder wraps the root in a BrandInfoView.
            return new BrandInfoViewHolder(inflater.inflate(R.layout.home_brand_info_layout, null));
        } else {
            return super.createGroupViewHolder(viewType);
        }
    }

    @Override
    public Object getGroup(final int groupPosition) {
        // With the header shown, position 3 maps to base group 2.
        if (showBrandInfo) {
            if (groupPosition == 0) {
                return brandInfoItem;
            } else {
                return super.getGroup(groupPosition - 1);
            }
        } else {
            return super.getGroup(groupPosition);
        }
    }


    @Override
    public int getGroupCount() {
        final int count = super.getGroupCount();
        // The header is added only when the base has at least one group. Four base groups give
        // five, and zero stay zero.
        return count > 0 ? showBrandInfo ? count + 1 : count : count;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        if (showBrandInfo) {
            if (groupPosition == 0) {
                return 0;
            } else {
                return super.getChildrenCount(groupPosition - 1);
            }
        } else {
            return super.getChildrenCount(groupPosition);
        }
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        if (showBrandInfo) {
            // Shifts by one like getGroup, since the header occupies position 0.
            return super.getChild(groupPosition - 1, childPosition);
        } else {
            return super.getChild(groupPosition, childPosition);
        }
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Only position 0 with the header enabled uses the brand view type.
        return showBrandInfo && groupPosition == 0 ? BRAND_INFO_VIEW : GROUP_INFO_VIEW;
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    /**
     * Group holder that forwards each update to a BrandInfoView bound to the same item view.
     */
    private final static class BrandInfoViewHolder extends ExpandableAdapter.GroupViewHolder<BrandInfoItem> {

        final BrandInfoView brandInfoView;

        public BrandInfoViewHolder(View itemView) {
            super(itemView);
            brandInfoView = new BrandInfoView(itemView);
        }

        @Override
        public void update(final BrandInfoItem brandInfoItem) {
            super.update(brandInfoItem);
            brandInfoView.update(brandInfoItem);
        }
    }

    /**
     * Header item with no children. getChildren returns null, not an empty list.
     */
    public static class BrandInfoItem implements IGroup {
        private final String url;
        private final String storeName;


        public BrandInfoItem(final String url, final String storeName) {
            this.url = url;
            this.storeName = storeName;
        }

        public String getUrl() {
            return url;
        }

        public String getStoreName() {
            return storeName;
        }

        @Override
        public int getChildCount() {
            return 0;
        }

        @Override
        public boolean hasChildren() {
            return false;
        }

        @Override
        public List getChildren() {
            return null;
        }
    }
}
