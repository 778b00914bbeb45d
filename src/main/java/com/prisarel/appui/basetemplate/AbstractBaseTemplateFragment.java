/*
 * Base fragment for brand template screens: when the view is bound it reads BrandParams from the
 * component arguments and hands them to the presenter to load, and on resume it may log an
 * analytics screen view.
 */
package com.prisarel.appui.basetemplate;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.master.business.model.BrandParams;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

public abstract class AbstractBaseTemplateFragment<P extends AbstractBaseTemplatePresenter> extends MVPFragment<BTMasterBaseView, P,MasterArguments,Navigator> {

    BrandParams brandParams;
    @Override
    public Class<BTMasterBaseView> getViewClass() {
        return BTMasterBaseView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        brandParams = getComponentArgument().getParams();
        presenter.load(brandParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the brandParams set in onBindView with no null check, so binding must happen
        // first; only type 2 logs new_at_brand.
        if(brandParams.getType()== 2)
            NowAnalytics.getInstance().logScreenView("new_at_brand", null);
    }
}
