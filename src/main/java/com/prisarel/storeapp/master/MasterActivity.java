/*
 * Hosts a single master screen under a toolbar. It picks the fragment from the brand template type
 * and passes its own component arguments straight to that fragment, and the action bar title falls
 * back to a fixed text when none is given.
 */
package com.prisarel.storeapp.master;

import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.storeapp.basetemplate.BaseTemplateFragment;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.fragment.MVPFragment;

public class MasterActivity extends AbstractFragmentStackActivity<ToolBarView, MasterArguments, CommonNavigator, MVPFragment> {


    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }

    @Override
    protected Class getFragmentClass() {
        // Only an exact, case-sensitive "BaseTemplate" selects BaseTemplateFragment; a null or any
        // other template type falls through to MasterFragment.
        if(getComponentArgument().getParams().getBrandTemplateType()!=null && getComponentArgument().getParams().getBrandTemplateType().equals("BaseTemplate"))

            return BaseTemplateFragment.class;
        return MasterFragment.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        return getComponentArgument();
    }

    @Override
    protected CommonNavigator getNavigator() {
        return new CommonNavigator(this, null);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getSupportActionBar().setTitle(Utils.checkEmpty(getComponentArgument().getTitle()) ? "Curated for you" : getComponentArgument().getTitle());
    }
}
