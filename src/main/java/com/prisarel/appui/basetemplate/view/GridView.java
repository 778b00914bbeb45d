/*
 * Shows a story grid as a vertical staggered grid whose column count comes from the transform.
 * getLayoutManager stores the manager it builds in the inherited layoutManager field, and update
 * later reuses that field to change the span count. Each update also feeds the story list to the
 * inherited adapter. It reapplies the same horizontal padding both to the list edges and as a
 * per-item decoration.
 */
package com.prisarel.appui.basetemplate.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.AbstractMasterAdapter;
import com.prisarel.appui.basetemplate.AbstractSectionView;
import com.prisarel.appui.basetemplate.votransform.StoryGridTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class GridView extends AbstractSectionView<StoryGridTransform,AbstractMasterAdapter, StaggeredGridLayoutManager> {
    /**
     * Holds the decoration added by the last update, so the next update can remove it first;
     * without this, every rebind would stack one more inset on each item.
     */
    private RecyclerItemDecoration itemDecoration;
    public GridView(View view, String deviceType){
        super(view,deviceType);
    }

    @Override
    protected StaggeredGridLayoutManager getLayoutManager() {
        // Two columns is only the starting count, since update replaces it with the transform's
        // column value.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.generateDefaultLayoutParams();
        return layoutManager;
    }

    @Override
    public void update(StoryGridTransform modelViewTransform) {

        int padding  = CoreLib.getAppContext().getResources().getDimensionPixelSize(R.dimen.bt_horizontal_padding_small);
        // Only left and right padding is set, and the same pixel value is reused for the per-item
        // inset below.
        recyclerView.setPadding(padding,0,padding,0);
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new RecyclerItemDecoration(new Rect(padding, 0, padding, 0));
        recyclerView.addItemDecoration(itemDecoration);
        // Relies on getLayoutManager having already stored the manager in the field, because this
        // reads the field rather than the recycler's manager.
        layoutManager.setSpanCount(modelViewTransform.getColumn());
        abstractMasterAdapter.setDataprovider(modelViewTransform.getStoryTransforms());
    }

    @Override
    protected AbstractMasterAdapter getAdapter(Context context, String deviceType) {
        return null;
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
