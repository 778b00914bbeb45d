/*
 * Hosts SearchFragment in a fragment-stack activity with a toolbar view. It passes its own
 * component argument straight to the fragment and uses that argument's title for the action bar
 * once the view is bound.
 */
package com.prisarel.storeapp.search;

import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.mvp.view.ToolBarView;

public class SearchActivity extends AbstractFragmentStackActivity<ToolBarView,SearchComponentArgument, CommonNavigator,SearchFragment>{
    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }

    @Override
    protected Class<SearchFragment> getFragmentClass() {
        return SearchFragment.class;
    }

    @Override
    protected SearchComponentArgument getFragmentArguments() {
        return getComponentArgument();
    }

    @Override
    protected CommonNavigator getNavigator() {
        // The navigator gets this activity and a null second argument.
        return new CommonNavigator(this, null);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The same title is also set by SearchNavigator when the fragment creates it.
        getSupportActionBar().setTitle(getComponentArgument().getTitle());

    }
}
