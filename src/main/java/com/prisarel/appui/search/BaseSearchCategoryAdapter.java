/*
 * A recycler adapter for SearchVO items that turns on stable ids. Its view creation returns null
 * and its binding does nothing. It only supplies a ViewHolder that wraps the item view.
 */
package com.prisarel.appui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.search.business.transform.SearchVO;
import com.daldelia.arvind.adapter.AILAdapter;

public class BaseSearchCategoryAdapter
        extends AILAdapter.RecyclerAdapter<BaseSearchCategoryAdapter.ViewHolder, SearchVO> {


    public BaseSearchCategoryAdapter(Context context) {
        super(context);
        // RecyclerView rejects changes to stable ids once observers are registered, so this is set
        // in the constructor, before the adapter is attached.
        setHasStableIds(true);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void updateView(ViewHolder viewHolder, SearchVO data, int position) {

    }

    public class ViewHolder extends AILAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
