/*
 * Hosts the store agent sign-in screen and ties the login view to its presenter. When the view is
 * bound on devices above KitKat, it asks the presenter for the pre-login geography list, and shows
 * a spinner first if no list is cached yet. Each resume puts focus on the email field and logs a
 * screen view.
 */
package com.prisarel.storeapp.agentlogin.login;

import android.os.Build;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.agentlogin.AgentLoginArguments;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.navigators.Navigator;

public class AgentLoginFragment extends MViewstatePFragment<LoadingViewState, AgentLoginView,
        AgentLoginPresenter, AgentLoginArguments, Navigator> {

    @Override
    public Class<AgentLoginView> getViewClass() {
        return AgentLoginView.class;
    }

    @Override
    public Class<AgentLoginPresenter> getPresenterClass() {
        return AgentLoginPresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
    @Override
    protected void onBindView() {
        super.onBindView();
        String geoString = CoreLib.getAppPreferences().getString("GEOS_PRELOGIN", null);
        // The spinner is shown only when nothing is cached, because only then does the screen have
        // to wait for the network.
        if ((geoString == null || geoString.isEmpty())&& Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getview().showProgress("");
        }
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            // Passing false lets a cached list be shown at once; the presenter then refreshes it
            // in the background.
            presenter.getSupportedGeosPrelogin(false);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        getview().emailView.getInput().requestFocus();
        NowAnalytics.getInstance().logScreenView("store_login",null);


    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
