/*
 * Shows the children of the component argument as an expandable navigation list. `onBindView`
 * builds a MultiLevelAdapter from those children and attaches it to the view's RecyclerView with a
 * vertical linear layout. `onUnbindView` drops the adapter reference. The navigator is null.
 */
package com.prisarel.appui.categorymenu;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.event.CommonNavigator;
import com.daldelia.arvind.fragment.MVFragment;

public class NavigationFragment extends MVFragment<NavigationView, NavTreeItemTransform, CommonNavigator> {
    MultiLevelAdapter adapter;

    @Override
    public Class<NavigationView> getViewClass() {
        return NavigationView.class;
    }

    @Override
    protected void onUnbindView() {
        adapter=null;
    }

    @Override
    protected void onBindView() {
        // A new adapter on each bind starts from the current expanded flags stored in the nodes.
        adapter = new MultiLevelAdapter(getComponentArgument().getChildren());
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getview().recyclerView.setAdapter(adapter);
    }


    @Override
    protected CommonNavigator getNavigator() {
        return null;
    }
}
