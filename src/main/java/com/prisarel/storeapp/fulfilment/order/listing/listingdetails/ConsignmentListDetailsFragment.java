/*
 * Screen that hosts the consignment detail list. It joins ConsignmentDetailsPresenter and
 * ConsignmentListDetailsView and parses its arguments from JSON into ReturnFragmentArguments. On
 * the first bind it builds the interactor parameters from type, subType and awbNumber and starts
 * the load. It sets the view's toolbar as the action bar, hands every menu selection to
 * ConsignmentNavigator, and rebuilds the menu after each load. A filter result returned under
 * FILTER_REQUEST goes to the presenter. Each resume logs a screen view for the two known subtypes.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentInteractorParams;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentNavigator;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.gson.Gson;

public class ConsignmentListDetailsFragment extends MVPFragment<ConsignmentListDetailsView, ConsignmentDetailsPresenter,
        ReturnFragmentArguments, ConsignmentNavigator> {

    /**
     * Request code that onActivityResult checks to recognise the filter screen's result.
     */
    private static final int FILTER_REQUEST = 1;
    TextView textCartItemCount;

    @Override
    protected ConsignmentNavigator getNavigator() {
        return new ConsignmentNavigator(getAtomicActivity(), null);
    }

    @Override
    public Class<ConsignmentDetailsPresenter> getPresenterClass() {
        return ConsignmentDetailsPresenter.class;
    }

    @Override
    public Class<ConsignmentListDetailsView> getViewClass() {
        return ConsignmentListDetailsView.class;
    }

    @Override
    protected ReturnFragmentArguments getArgumentImplicit(String rawData) {
        return new Gson().fromJson(rawData, ReturnFragmentArguments.class);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // A presenter that already has a result has kept its data, so the progress indicator is
        // hidden instead of loading again.
        if (presenter.getResult() == null) {
            ConsignmentInteractorParams params = new ConsignmentInteractorParams();
            params.setPageType(getComponentArgument().getType());
            params.setSubType(getComponentArgument().getSubType());
            params.setAwbNumber(getComponentArgument().getAwbNumber());
            presenter.load(params);
        } else {
            getview().hideProgress();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar comes from the view, so this must run after the view exists. The title comes
        // from the arguments, and the up arrow uses a custom drawable.
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(getComponentArgument().getTitle());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
        // Makes the menu be created again after each finished load.
        getActivity().invalidateOptionsMenu();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigator.onMenuSelected(item);
        // Returning true marks every item as handled here, whatever the navigator did with it.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK) {
            // The RESULT extra is passed to the presenter as the new filter. Any other request
            // code or result code goes to the superclass.
            presenter.filter(data.getParcelableExtra("RESULT"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getMenu() {
        return R.menu.consignment_detail_fragment_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        nowAnalyticsView();
    }

    private void nowAnalyticsView() {
        // Only UPCOMING and DELIVERED_NOT_PROCESSED log a screen view, and other subtypes log
        // nothing. This match is case-sensitive, unlike the mapper's subType checks.
        if (getComponentArgument().getSubType().equals("UPCOMING")) {
            NowAnalytics.getInstance().logScreenView("Return_RTO_Upcoming_cons_detail", null);
        } else if (getComponentArgument().getSubType().equals("DELIVERED_NOT_PROCESSED")) {
            NowAnalytics.getInstance().logScreenView("Return_RTO_Del_not_pro_cons_detail", null);
        }
    }

}
