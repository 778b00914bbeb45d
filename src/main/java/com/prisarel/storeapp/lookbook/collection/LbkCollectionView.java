/*
 * Holds the lookbook layout's list, title and empty-state container, and exposes the list as the
 * content view. init looks up these views before the base initialization runs, and getEmptyView
 * wraps the empty container. The presenter takes its context from getContentView.
 */
package com.prisarel.storeapp.lookbook.collection;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.storeapp.R;

public class LbkCollectionView extends ProgressView<View, CommonEmptyView> {

    View emptyLbkView;
    public RecyclerView recyclerView;
    public AppCompatTextView lookbookTitle;

    @Override
    protected void init() {
        emptyLbkView = view.findViewById(R.id.container_empty_view);
        recyclerView = (RecyclerView)view.findViewById(R.id.list_view_common);
        lookbookTitle = (AppCompatTextView) view.findViewById(R.id.txt_lbk_title);
        // The lookups run first so that emptyLbkView and the list are set before the base init
        // runs.
        super.init();
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(emptyLbkView);
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_collection_layout;
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }
}
