/*
 * MVP fragment that lists consignments for the page type given in its
 * ConsignmentFragmentArguments. It builds the first load request from that type, and after each
 * load sets the title or updates the aggregate header. It also opens FilterActivity and applies
 * the returned filter. The force-assign and pending-inventory refresh events are registered in
 * onResume and removed in onPause, so those two arrive only while the fragment is resumed. onEvent
 * can reload the list, show a reassignment dialog, or push a new list screen for assigned orders.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.activity.fragmentstack.FragmentStackActivity;
import com.prisarel.appui.product.filter.FilterActivity;
import com.prisarel.appui.product.filter.FilterActivityArguments;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.fulfilment.order.base.business.ConsignmentInteractorParams;
import com.prisarel.storeapp.fulfilment.order.base.business.forceassign.ForceAssignEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.google.gson.Gson;

public class ConsignmentListFragment extends MVPFragment<ConsignmentListView, ConsignmentPresenter, ConsignmentFragmentArguments, ConsignmentNavigator> {
    /**
     * Request code that onActivityResult checks to recognise the filter screen's reply.
     */
    private static final int FILTER_REQUEST = 1;
    public static final String REFRESH_LIST = "REFRESH_LIST";

    public static final String REFRESH_PENDING_INVENTORY_LIST = "REFRESH_PENDING_INVENTORY_LIST";

    public ConsignmentListFragment() {
    }

    /**
     * Badge on the filter menu action. It is looked up in onCreateOptionsMenu and filled by
     * setupBadge.
     */
    TextView textCartItemCount;

    @Override
    protected ConsignmentNavigator getNavigator() {
        return new ConsignmentNavigator((FragmentStackActivity) getAtomicActivity(), getComponentArgument());
    }

    @Override
    protected int getMenu() {
        return R.menu.consignment_list_fragment_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public Class<ConsignmentPresenter> getPresenterClass() {
        return ConsignmentPresenter.class;
    }

    @Override
    public Class<ConsignmentListView> getViewClass() {
        return ConsignmentListView.class;
    }

    @Override
    protected ConsignmentFragmentArguments getArgumentImplicit(String json) {
        // Gson builds the arguments from the JSON by reflection, without using the Parcel
        // constructor.
        return new Gson().fromJson(json, ConsignmentFragmentArguments.class);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // With no result yet, a first request is built from the argument type. Otherwise HOLD
        // pages reload with the saved request, and other pages keep their shown data and only hide
        // the progress view.
        if (presenter.getResult() == null) {
            ConsignmentInteractorParams consignmentInteractorParams = new ConsignmentInteractorParams();
            consignmentInteractorParams.setPageType(getComponentArgument().getType());
            // The status "HOLD" is set for every page type. Only HOLD pages read it back, through
            // the tabs and subType below.
            consignmentInteractorParams.setPageTypeStatus("HOLD");
            presenter.load(consignmentInteractorParams);

        } else {
            if (getComponentArgument().getType().equalsIgnoreCase(ConsignmentFragmentArguments.HOLD) && presenter.getRequestParams() != null)
                presenter.load(presenter.getRequestParams());
            else
                getview().hideProgress();
        }
        // Reads presenter.getRequestParams() without a null check, so this line relies on the
        // presenter holding request parameters by now on HOLD pages.
        if (getComponentArgument().getType().equalsIgnoreCase(ConsignmentFragmentArguments.HOLD))
            getview().aggregateOrderView.initTabViews(presenter.getRequestParams().getPageTypeStatus());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar from the view becomes the action bar, titled from the arguments with a back
        // arrow as the up indicator.
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(getComponentArgument().getTitle());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.findItem(R.id.menu_filter);
        // The filter item uses a custom action view, and taps on an action view do not reach
        // onOptionsItemSelected by themselves. The listener below forwards them.
        View view = item.getActionView();
        textCartItemCount = view.findViewById(R.id.cart_badge);
        setupBadge();

        if (view != null)
            view.setOnClickListener(actionView -> onOptionsItemSelected(item));

    }

    private void setupBadge() {
        if (textCartItemCount != null && presenter != null) {
            int filterCount = presenter.getFilterCount();
            // The count is capped for display, so 140 shows as "99". A zero count makes the badge
            // INVISIBLE, which keeps its space in the layout.
            textCartItemCount.setText(String.valueOf(Math.min(filterCount, 99)));
            textCartItemCount.setVisibility(filterCount == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent status) {
        super.onPresenterLoadFinished(status);
        // Invalidating the menu rebuilds it through onCreateOptionsMenu, which refreshes the badge
        // with the new filter count.
        getActivity().invalidateOptionsMenu();
        boolean showReviceAmountview = getResources().getBoolean(R.bool.show_aggregate_header);
        String pageType = presenter.getRequestParams().getPageType();
        // UPCOMING, DELIVERED_NOT_PROCESSED and PENDING_INVENTORY_UPDATE turn the aggregate header
        // off whatever the resource flag says.
        if (pageType.equals(ConsignmentFragmentArguments.UPCOMING) || pageType.equals(ConsignmentFragmentArguments.DELIVERED_NOT_PROCESSED) || pageType.equals(ConsignmentFragmentArguments.PENDING_INVENTORY_UPDATE)) {
            showReviceAmountview = false;
            presenter.hideAggregateView(false);
        }
        // Only a successful first page outside READY_FOR_CUSTOMERPICK goes on. With the header
        // off, the aggregate value is appended to the title, except for the three types above,
        // which keep the plain title. For example, UPCOMING forces the flag to false, fails the
        // inner check, and leaves the title unchanged. With the header on, the presenter updates
        // the header instead.
        if (!status.isFailed() && !presenter.getRequestParams().getPageType().equals(ConsignmentFragmentArguments.READY_FOR_CUSTOMERPICK) && presenter.getResult().getPageNumber() == 1) {
            if (!showReviceAmountview) {
                if (!pageType.equals(ConsignmentFragmentArguments.UPCOMING) && !pageType.equals(ConsignmentFragmentArguments.DELIVERED_NOT_PROCESSED) && !pageType.equals(ConsignmentFragmentArguments.PENDING_INVENTORY_UPDATE))
                    getAtomicActivity().setTitle(getComponentArgument().getTitle() + presenter.getAggregateValue());
            }
            else
                presenter.updateAggregateOrderValue();
        }
        // Copies the current HOLD tab status into the arguments. subType is part of the parcel, so
        // it travels with them.
        if (getComponentArgument().getType().equalsIgnoreCase(ConsignmentFragmentArguments.HOLD))
            getComponentArgument().setSubType(presenter.getRequestParams().getPageTypeStatus());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter screen opens only once a result exists, since it needs that result's filters.
        // Other items, and a filter tap before any result, go to the navigator. Every call returns
        // true.
        if (item.getItemId() == R.id.menu_filter && presenter.getResult() != null) {

            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("COMPONENT_ARGUMENTS", new FilterActivityArguments(presenter.getResult().getFilters()));
            startActivityForResult(intent, FILTER_REQUEST);
            nowAnalyticsView("rej_filter__view");
        } else {
            navigator.onMenuSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST && resultCode == Activity.RESULT_OK) {
            // The result extra is read only on RESULT_OK. The old rows go here, on the main thread,
            // as a refresh does: the list the adapter shows is not emptied under it while it lays out.
            presenter.clearContent();
            // The filter screen's choice comes back as the parcelable "RESULT" extra.
            presenter.filter(data.getParcelableExtra("RESULT"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the two registrations in onResume, so events stop while the fragment is paused.
        CoreLib.getmDispatcher().removeEventListener("FORCE_ASSIGN_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener(REFRESH_PENDING_INVENTORY_LIST, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        nowAnalyticsView("rej_list__view");
        CoreLib.getmDispatcher().addEventListener("FORCE_ASSIGN_EVENT", this);
        CoreLib.getmDispatcher().addEventListener(REFRESH_PENDING_INVENTORY_LIST, this);

        // The flag is cleared before the check so that returning from details triggers one
        // refresh. Only ASSIGNED, READY_FOR_CUSTOMERPICK and PLACED_ORDERS_BY_STORE lists refresh.
        if (((FulfilmentActivity) getActivity()).isDetailsOpened()) {
            ((FulfilmentActivity) getActivity()).setDetailsOpened(false);
            String type = getComponentArgument().getType();
            if (type.equals(ConsignmentFragmentArguments.ASSIGNED) || type.equals(ConsignmentFragmentArguments.READY_FOR_CUSTOMERPICK) || type.equals(ConsignmentFragmentArguments.PLACED_ORDERS_BY_STORE)) {
                presenter.refresh(true);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("FORCE_ASSIGN_EVENT")) {
            ForceAssignEvent forceAssignEvent = (ForceAssignEvent) event;
            if (forceAssignEvent.getEventType() == 2) { // Consignment assigned to different store
                // The dialog cannot be dismissed by back or outside taps. OK reloads this list;
                // the other button opens the assigned-orders list as a new root screen.
                AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getContext());
                builder.setMessage(forceAssignEvent.getData().getContent())
                        .setPositiveButton(R.string.ok, (dialog, which) -> presenter.refresh(true))
                        .setNegativeButton(R.string.go_to_assigned_store, (dialog, which) -> {
                            FragmentTransaction fragmentTransaction = new FragmentTransaction();
                            fragmentTransaction.mFragmentClass = ConsignmentListFragment.class;
                            fragmentTransaction.isRoot = true;
                            Bundle bundle = new Bundle();
                            // The title comes from TYPES for ASSIGNED. The bundle key matches the
                            // one used for the filter screen's arguments.
                            bundle.putParcelable("COMPONENT_ARGUMENTS", new ConsignmentFragmentArguments(ConsignmentFragmentArguments.ASSIGNED, ConsignmentFragmentArguments.TYPES.get(ConsignmentFragmentArguments.ASSIGNED)));
                            fragmentTransaction.mParameters = bundle;
                            fragmentTransaction.mFrameId = R.id.content_frame;
                            getAtomicActivity().getmFragmentManager().push(fragmentTransaction);
                        }).setCancelable(false);
                builder.show();
            }
        } else if (event.getType().equals(REFRESH_LIST) || event.getType().equals(REFRESH_PENDING_INVENTORY_LIST))
            presenter.refresh(true);
        else
            super.onEvent(event);
    }

    /**
     * Picks a fixed screen name for HOLD, UPCOMING, DELIVERED_NOT_PROCESSED and
     * PENDING_INVENTORY_UPDATE. Only REJECTED logs the name passed in, and any other type logs
     * nothing.
     */
    private void nowAnalyticsView(String screenName) {
        String type = getComponentArgument().getType();
        switch(type) {
            case ConsignmentFragmentArguments.HOLD:
                NowAnalytics.getInstance().logScreenView("Hld_cons_list", null);
                break;
            case ConsignmentFragmentArguments.UPCOMING:
                NowAnalytics.getInstance().logScreenView("Return_RTO_Upcoming", null);
                break;
            case ConsignmentFragmentArguments.REJECTED:
                NowAnalytics.getInstance().logScreenView(screenName, null);
                break;
            case ConsignmentFragmentArguments.DELIVERED_NOT_PROCESSED:
                NowAnalytics.getInstance().logScreenView("Return_RTO_Del_not_pro", null);
                break;
            case ConsignmentFragmentArguments.PENDING_INVENTORY_UPDATE:
                NowAnalytics.getInstance().logScreenView("Return_RTO_Pen_inv_up", null);
                break;
        }
    }
}
