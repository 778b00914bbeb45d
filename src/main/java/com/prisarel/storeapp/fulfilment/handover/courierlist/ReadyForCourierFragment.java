/*
 * Hosts the courier list as an MVP fragment that also implements ViewPagerFragmentLifecycle. It
 * names ReadyForCourierPresenter and ReadyForCourierView for the base fragment and reloads data in
 * onResume. It logs a courier page view when onResumeFragment is called.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.fulfilment.handover.readyforcouriers.ViewPagerFragmentLifecycle;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;

public class ReadyForCourierFragment extends MVPFragment<ReadyForCourierView, ReadyForCourierPresenter,
        ReadyForCourierArguments, Navigator>
        implements ViewPagerFragmentLifecycle {

    @Override
    public Class<ReadyForCourierPresenter> getPresenterClass() {
        return ReadyForCourierPresenter.class;
    }

    @Override
    public Class<ReadyForCourierView> getViewClass() {
        return ReadyForCourierView.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list when the user comes back to this screen, and
        // the null argument fits the presenter's Void arguments type.
        this.presenter.load(null);
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent status) {
        super.onPresenterLoadFinished(status);
    }
    @Override
    public void onPauseFragment() {
        // Only writes a debug log tagged TAG-GA4; no analytics event is sent on pause.
        Log.d("TAG-GA4","ReadyForCourierFragment-onPauseFragment");
    }

    /**
     * This callback comes from ViewPagerFragmentLifecycle rather than the Android lifecycle, and
     * it is where the courier page view is logged.
     */
    @Override
    public void onResumeFragment() {
        Log.d("TAG-GA4","ReadyForCourierFragment-onResumeFragment");
        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.COURIERS_PAGE__VIEW,null);
    }
}
