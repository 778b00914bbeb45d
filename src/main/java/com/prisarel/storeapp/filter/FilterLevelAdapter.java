/*
 * Shows a filter category as an expandable checkbox list. A group that is a FilterItem is a plain
 * row with no children. Any other group is treated as a PromotionFilterSubCategory, and its
 * children come from the first FilterCategory in its filter list. Clicking a checkbox first
 * changes the selection flags on the shared model objects and then passes the CheckBox to the
 * listener given to the constructor. That listener reads a PromotionFilter and the group position
 * from the CheckBox tags. Rows are rebuilt from the model each time they are drawn, so the flags
 * are the only state.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;
import com.prisarel.appui.product.plp.business.model.PromotionFilterSubCategory;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterLevelAdapter extends BaseExpandableListAdapter {

    protected Context mContext;
    /**
     * Source of every group. A null category, or a category with a null list, gives zero groups.
     */
    protected FilterCategory mFilterCategory;
    /**
     * Runs after each checkbox click, once the model flag has already been flipped, so the
     * listener sees the new selection state.
     */
    protected View.OnClickListener mOnClickListener;

    public FilterLevelAdapter(Context context, FilterCategory filterCategory, View.OnClickListener onClickListener) {
        mContext = context;
        mFilterCategory = filterCategory;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getGroupCount() {
        if (mFilterCategory == null || mFilterCategory.getList() == null) {
            return 0;
        }
        return mFilterCategory.getList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Leaf groups have no children. Any other group is cast to PromotionFilterSubCategory, and
        // only the first FilterCategory of getFilters() is counted, so that list must not be
        // empty.
        if (getGroup(groupPosition) instanceof FilterItem) return 0;
        AppLogger.debug(this.getClass().getSimpleName(), "child count " + ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0).getList().size());
        return ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0).getList().size();
    }

    @Override
    public FilterSubCategoryBase getGroup(int groupPosition) {
        return mFilterCategory.getList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A leaf group returns null, which matches the zero child count reported for it.
        if (getGroup(groupPosition) instanceof FilterItem)
            return null;
        return ((PromotionFilterSubCategory) getGroup(groupPosition)).getFilters().get(0).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Encodes both positions in one id: group 2, child 5 gives 2 * 100 + 5 = 205. Ids stay
        // distinct only while each group has fewer than 100 children.
        return groupPosition * 100 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived only from positions, so they match a row only while the list order stays
        // the same.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call and convertView is not used, so no row keeps a
        // listener or tag from an earlier binding.
        final View view = inflater.inflate(R.layout.adapter_style_filter_tile, parent, false);

        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // For a group row this PromotionFilter carries only the group's value. It is attached as
        // the checkbox tag at the end.
        PromotionFilter promotionFilter = new PromotionFilter();
        if (getGroup(groupPosition) instanceof FilterItem) {
            final FilterItem group = (FilterItem) getGroup(groupPosition);
            checkBox.setText(group.getDisplayName() + " " + "(" + group.getCount() + ")");
            promotionFilter.setValue(group.getValue());
            checkBox.setChecked(group.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A leaf group only flips its own flag, and the outer listener is notified
                    // afterwards.
                    group.setSelected(!group.isSelected());
                    FilterLevelAdapter.this.mOnClickListener.onClick(v);
                }
            });
        } else {
            final PromotionFilterSubCategory group = (PromotionFilterSubCategory) getGroup(groupPosition);
            checkBox.setText(group.getDisplayName() + " " + "(" + group.getCount() + ")");
            promotionFilter.setValue(group.getValue());
            // A selected subcategory is expanded every time its header is drawn. This requires
            // parent to be an ExpandableListView, otherwise the cast throws.
            if (group.isSelected()) {
                ((ExpandableListView) parent).expandGroup(groupPosition);
            }
            checkBox.setChecked(group.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting a group also clears its child items. Selecting it only marks the
                    // group and leaves the children unchanged.
                    if (group.isSelected()) {
                        unselectChildren(group.getFilters());
                        group.setSelected(false);
                    } else {
                        group.setSelected(true);
                    }
                    FilterLevelAdapter.this.mOnClickListener.onClick(v);
                }
            });
        }

        // The row carries two tags: the default tag holds the PromotionFilter, and the tag keyed
        // by R.id.checkbox holds the group position.
        checkBox.setTag(promotionFilter);
        checkBox.setTag(R.id.checkbox, groupPosition);
        return view;

    }

    /**
     * Walks every FilterCategory, not only the first one that supplies the visible children. Only
     * direct FilterItem entries are cleared; nested subcategories keep their flags.
     */
    private void unselectChildren(List<FilterCategory> filters) {
        for (FilterCategory category : filters) {
            List<FilterSubCategoryBase> children = category.getList();
            for (FilterSubCategoryBase base : children) {
                if (base instanceof FilterItem) {
                    ((FilterItem) base).setSelected(false);
                }
            }
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.adapter_style_filter_tile, parent, false);
        final CheckBox checkBox = view.findViewById(R.id.checkbox);
        PromotionFilter promotionFilter = new PromotionFilter();
        // Child rows exist only under non-leaf groups, so this cast holds for any child position
        // the list asks for.
        final PromotionFilterSubCategory group = (PromotionFilterSubCategory) getGroup(groupPosition);
        promotionFilter.setValue(group.getValue());
        if (getChild(groupPosition, childPosition) instanceof FilterItem) {
            final FilterItem child = (FilterItem) getChild(groupPosition, childPosition);
            checkBox.setText(child.getDisplayName() + "  " + "(" + child.getCount() + ")");
            promotionFilter.setValue(group.getValue());
            HashMap<String, List<PromotionFilter>> filters = new HashMap<>();
            List<PromotionFilter> promotionFilterList = new ArrayList<>();
            promotionFilterList.add(new PromotionFilter(child.getValue()));
            // The child's own value is keyed by the filter type of the group's first category. For
            // a child valued "a" under a group whose first category has type "t", the map becomes
            // {t: [PromotionFilter("a")]} and the outer value is still the group's value.
            filters.put(group.getFilters().get(0).getFilterType(), promotionFilterList);
            promotionFilter.setFilters(filters);
            checkBox.setChecked(child.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting a child also selects its group, which keeps the group expanded on
                    // the next redraw. Deselecting the last selected child leaves the group
                    // selected.
                    if (child.isSelected()) {
                        child.setSelected(false);
                    } else {
                        child.setSelected(true);
                        ((PromotionFilterSubCategory) getGroup(groupPosition)).setSelected(true);
                    }
                    FilterLevelAdapter.this.mOnClickListener.onClick(v);
                }
            });
        } else {
            // The child is a nested subcategory here. It gets the same tag shape and the same
            // group-selecting click rule as a leaf child.
            final PromotionFilterSubCategory child = (PromotionFilterSubCategory) getChild(groupPosition, childPosition);
            checkBox.setText(child.getDisplayName() + "  " + "(" + child.getCount() + ")");
            promotionFilter.setValue(group.getValue());
            HashMap<String, List<PromotionFilter>> filters = new HashMap<>();
            List<PromotionFilter> promotionFilterList = new ArrayList<>();
            promotionFilterList.add(new PromotionFilter(child.getValue()));
            filters.put(group.getFilters().get(0).getFilterType(), promotionFilterList);
            promotionFilter.setFilters(filters);
            checkBox.setChecked(child.isSelected());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (child.isSelected()) {
                        child.setSelected(false);
                    } else {
                        child.setSelected(true);
                        group.setSelected(true);
                    }
                    FilterLevelAdapter.this.mOnClickListener.onClick(v);
                }
            });
        }

        // A left indent and equal top and bottom padding set child rows apart from group rows.
        // Right padding is zero.
        checkBox.setPadding((int) mContext.getResources().getDimension(R.dimen.filter_level_left_padding),
                (int) mContext.getResources().getDimension(R.dimen.filter_level_vertical_padding),
                0,
                (int) mContext.getResources().getDimension(R.dimen.filter_level_vertical_padding));

        checkBox.setTag(promotionFilter);
        checkBox.setTag(R.id.checkbox, groupPosition);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
