/*
 * Master screen fragment that builds its BrandParams on bind and hands them to MasterPresenter to
 * load. The params come from the component arguments when present, or else from the agent's
 * account data. MasterNavigator handles the screen's clicks.
 */
package com.prisarel.storeapp.master;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.master.MasterBaseView;
import com.prisarel.appui.master.business.model.BrandParams;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.agentlogin.AgentManager;

public class MasterFragment extends MViewstatePFragment<LoadingViewState, MasterBaseView, MasterPresenter, MasterArguments, MasterNavigator> {


    /**
     * Set in onBindView and read in onResume, so onResume depends on bind having run first.
     */
    BrandParams brandParams;


    @Override
    protected MasterNavigator getNavigator() {
        return new MasterNavigator(getAtomicActivity(), getComponentArgument());
    }

    @Override
    public Class<MasterPresenter> getPresenterClass() {
        return MasterPresenter.class;
    }

    @Override
    public Class<MasterBaseView> getViewClass() {
        return MasterBaseView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        if(getComponentArgument()==null) {
            // Without arguments, the parent brand, the store's brand names, a fixed 20 and the
            // brand template type all come from AgentManager's account data.
            brandParams = new BrandParams(
                    AgentManager.getInstance().getAccountData().getMainBrand().getParentBrand(),
                    AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),
                    20,
                    AgentManager.getInstance().getAccountData().getBrandConfig().getBrandTempleteType());
        }
        else
        {
            brandParams   = getComponentArgument().getParams();

        }
        presenter.load(brandParams);

    }

    @Override
    public void onResume() {
        super.onResume();

        if(brandParams.getType()==2)
            NowAnalytics.getInstance().logScreenView("new_at_brand",null);
    }
}
