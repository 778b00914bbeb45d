/*
 * Base RecyclerView adapter for one filter category whose visible rows can be narrowed by a text
 * query. It keeps the caller's category as the unfiltered source and displays a separate copy with
 * the same type, names and order but its own list. The nested android.widget.Filter refills that
 * list from the source on every query. Results reach the displayed list asynchronously, through
 * performFiltering and then publishResults on the main thread.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterSubCategoryBase;
import com.daldelia.arvind.localsearch.LocalSearch;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    protected Context mContext;

    /**
     * Displayed copy; its list holds only the items that matched the last query.
     */
    protected FilterCategory mFilterCategory;

    protected View.OnClickListener mOnClickListener;

    protected Filter defaultFilter;

    /**
     * Unfiltered source; updateDataSource replaces it, and nothing in this class modifies it.
     */
    private FilterCategory originalFilterCategory;

    public FilterBaseAdapter(Context context, FilterCategory filterCategory, String query, View.OnClickListener listener) {
        mContext = context;
        originalFilterCategory = filterCategory;
        mOnClickListener = listener;
        // Only the metadata is copied here. The list starts empty and fills when the first filter
        // pass publishes its results.
        mFilterCategory = new FilterCategory();
        mFilterCategory.setFilterType(filterCategory.getFilterType());
        mFilterCategory.setDisplayName(filterCategory.getDisplayName());
        mFilterCategory.setDisplayType(filterCategory.getDisplayType());
        mFilterCategory.setDisplayOrder(filterCategory.getDisplayOrder());
        mFilterCategory.setList(new ArrayList<>());
        getFilter().filter(query);
    }

    /**
     * Swaps in a new source and runs the query again. If the item count is unchanged, only the
     * range is marked as changed; otherwise the whole set is. The filter pass then publishes and
     * calls notifyDataSetChanged in either case.
     */
    public void updateDataSource(FilterCategory category, String query) {
        if (originalFilterCategory.getList().size() != category.getList().size()) {
            originalFilterCategory = category;
            notifyDataSetChanged();
            getFilter().filter(query);
        } else {
            originalFilterCategory = category;
            notifyItemRangeChanged(0, category.getList().size());
            getFilter().filter(query);
        }
    }

    public String getFilterType() {
        if (mFilterCategory != null) {
            return mFilterCategory.getFilterType();
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so the constructor's first call creates it.
        if (defaultFilter == null) {
            defaultFilter = new ListingDefaultFilter();
        }
        return defaultFilter;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Counts the displayed, filtered items rather than the source items.
        if (mFilterCategory != null && mFilterCategory.getList() != null) {
            return mFilterCategory.getList().size();
        }
        return 0;
    }

    private class ListingDefaultFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query passes the source list through as it is; any other query runs
            // LocalSearch over the source items.
            if (constraint == null || constraint.length() < 1) {
                filterResults.values = originalFilterCategory.getList();
                filterResults.count = originalFilterCategory.getList().size();

            } else {
                List<FilterSubCategoryBase> searchResults = new LocalSearch<FilterSubCategoryBase>().performFilter(constraint.toString(), originalFilterCategory.getList());
                filterResults.values = searchResults;
                filterResults.count = searchResults.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is cleared in place, or created if it is missing, before the
            // results are copied into it, so it stays a separate list from the source.
            if (mFilterCategory != null) {
                if (mFilterCategory.getList() != null) {
                    mFilterCategory.getList().clear();
                } else {
                    mFilterCategory.setList(new ArrayList<>());
                }
            } else {
                mFilterCategory = new FilterCategory();
                mFilterCategory.setList(new ArrayList<>());
            }

            if (results.count > 0) {
                mFilterCategory.getList().addAll((List<FilterSubCategoryBase>) results.values);
            } else {
                mFilterCategory.getList().clear();
            }
            notifyDataSetChanged();
        }
    }
}
