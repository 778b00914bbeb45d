/*
 * Shows a titled, horizontally scrolling row of navigation items. The constructor sets up the
 * recycler, its adapter and the spacing once. Each updateView only sets the title and swaps in the
 * transform's root list, so rebinding never adds a second adapter or decoration.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.MasterHorizontalSpaceItemDecoration;
import com.prisarel.appui.master.business.votransform.NavTreeTransform;

public class NavTreeView extends TitleTextView {
    RecyclerView recyclerView;
    NavTreeAdapter adapter;

    public NavTreeView(View view, String picassoTag) {
        super(view);
        recyclerView = view.findViewById(R.id.list_nav_tree);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new NavTreeAdapter(view.getContext(), picassoTag);
        recyclerView.setAdapter(adapter);
        // The spacing comes from a dimension resource, and the int cast truncates it to whole
        // pixels.
        recyclerView.addItemDecoration(new MasterHorizontalSpaceItemDecoration((int) getView().getResources().getDimension(R.dimen.master_nav_tree_horizontal_margin)));
    }

    @Override
    protected int getLayout() {
        return R.layout.master_nav_tree_list_layout;
    }

    public void updateView(NavTreeTransform navTreeTransform) {
        super.updateView(navTreeTransform.getTitle());
        adapter.setDataprovider(navTreeTransform.getRootList());
    }
}
