/*
 * List view for brand template screens: a 12-column grid where each row's span width comes from
 * its item, with an empty-state view and an extra item decoration added at init.
 */
package com.prisarel.appui.basetemplate;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.view.SectionView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.nnnowviews.EmptyView;

public class BTMasterBaseView extends ProgressiveRecyclerView<EmptyView, GridLayoutManager> {

    @Override
    protected void init() {
        super.init();
        getContentView().addItemDecoration(SectionView.getItemDecorator());
    }

    protected int getLayout() {
        return R.layout.master_base_view_layout;
    }

    @Override
    protected GridLayoutManager getLayoutManager() {
        GridLayoutManager  layoutManager = new GridLayoutManager(getView().getContext(), 12);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span size is the item's width in twelfths, e.g. 6 places two items per row and 4
                // places three; with no content view yet, an item fills the whole row.
                return  getContentView()!=null?((AbstractMasterAdapter) getContentView().getAdapter()).get(position).getWidthAsInt():12;
            }
        });
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(8);
        return layoutManager;
    }



    @Override
    protected EmptyView getEmptyView() {
        return  new EmptyView(view.findViewById(R.id.container_empty_view));
    }
}
