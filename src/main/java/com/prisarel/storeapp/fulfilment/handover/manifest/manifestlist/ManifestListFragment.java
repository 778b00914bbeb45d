/*
 * Hosts the manifest list as a page inside a view pager. Through `MVPFragment` it pairs
 * `ManifestListPresenter` with `ManifestListView`. It loads data on the first resume and refreshes
 * on later ones. The `ViewPagerFragmentLifecycle` callbacks turn the presenter's item counter on
 * when the page is shown and off when it is left.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.fulfilment.handover.courierlist.ReadyForCourierArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.ManifestInteractorParams;
import com.prisarel.storeapp.fulfilment.handover.readyforcouriers.ViewPagerFragmentLifecycle;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;

public class ManifestListFragment extends MVPFragment<ManifestListView, ManifestListPresenter,
        ReadyForCourierArguments, Navigator> implements ViewPagerFragmentLifecycle {


    @Override
    public Class<ManifestListPresenter> getPresenterClass() {
        return ManifestListPresenter.class;
    }

    @Override
    public Class<ManifestListView> getViewClass() {
        return ManifestListView.class;
    }

    @Override
    protected Navigator getNavigator() {
        // No navigator is supplied; a row click leaves this screen through the dispatcher event
        // sent by `ManifestListItemView`.
        return null;
    }

    protected void onBindView() {
        super.onBindView();
        // The counter starts disabled and is enabled only by `onResumeFragment` when this pager
        // page is shown.
        this.presenter.showCounter = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume with no result starts a load with default params. Later resumes hide any
        // leftover progress and then refresh from page zero, which shows a progress indicator
        // again.
        if (presenter.getResult() == null) {
            ManifestInteractorParams interactorParams = new ManifestInteractorParams();
            presenter.load(interactorParams);
        } else {
            getview().hideProgress();
            presenter.refresh(true);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
    }


    @Override
    public void onEvent(Event event) {
        // This fragment handles "REFRESH_LIST", while the presenter listens for
        // "REFRESH_LIST_EVENT"; any other event goes to the base handler.
        if (event.getType().equals("REFRESH_LIST")) {
            presenter.refresh(true);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void onPauseFragment() {
        // Pager callbacks can arrive while the presenter is still null, so the counter is only
        // touched when it exists.
        if (presenter != null) {
            presenter.showCounter = false;
            presenter.hideCounter();
        }
    }

    @Override
    public void onResumeFragment() {
        // The page-view analytics event is logged on every page show, before the presenter check.
        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.MANIFEST_PAGE__VIEW,null);
        if (presenter != null) {
            presenter.showCounter = true;
            presenter.showCounter();
        }
    }
}
