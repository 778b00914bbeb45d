/*
 * Hosts StoreInfoFragment in a toolbar activity. The activity's own component arguments go
 * straight through to the fragment, and the action bar gets the store info title once the view is
 * bound; no navigator is supplied.
 */
package com.prisarel.storeapp.storeinfo;

import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;

public class StoreInfoActivity extends AbstractFragmentStackActivity<ToolBarView, BaseComponentArguments, Navigator, StoreInfoFragment> {
    @Override
    protected Class<StoreInfoFragment> getFragmentClass() {
        return StoreInfoFragment.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        return getComponentArgument();

    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getSupportActionBar().setTitle(R.string.store_info_title);
    }

    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
