/*
 * Hosts the product listing fragment under a toolbar. The activity's own arguments carry a title
 * and the fragment's arguments, which are passed straight through to PlpFragment, and the toolbar
 * title falls back to a string resource when no title is given.
 */
package com.prisarel.storeapp.product.plp;

import com.prisarel.appui.Utils;
import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.prisarel.appui.product.promotion.PromotionNavigator;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.communication.BaseComponentArguments;

/**
 * Activity for handling and holding plp
 */
public class PlpActivity extends AbstractFragmentStackActivity<ToolBarView,
        PlpActivityArguments,
        PromotionNavigator,
        PlpFragment> {

    @Override
    protected void onBindView() {
        super.onBindView();
        // checkEmpty chooses between the supplied title and the prod_for_you string, so a missing
        // or blank title still gives the toolbar a label.
        getSupportActionBar().setTitle(Utils.checkEmpty(getComponentArgument().getTitle()) ?
                getString(R.string.prod_for_you) :
                getComponentArgument().getTitle());
    }

    @Override
    protected Class<PlpFragment> getFragmentClass() {
        return PlpFragment.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        // The fragment receives the nested PlpFragmentArguments, not these activity arguments.
        return getComponentArgument().getArguments();
    }

    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }

    @Override
    protected PromotionNavigator getNavigator() {
        return new PromotionNavigator(this, null);
    }
}
