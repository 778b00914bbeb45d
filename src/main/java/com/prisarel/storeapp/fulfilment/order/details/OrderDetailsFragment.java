/*
 * Screen showing the details of one order. When the view is bound, it broadcasts that details were
 * opened and asks the presenter to load them with the JSON-parsed parameters. It turns the view's
 * toolbar into the action bar, with the order title and a back arrow, and passes menu selections
 * to a MenuNavigator. It listens for SHOW_PRICE_DETAILS only between resume and pause and answers
 * with a price dialog built from the presenter's loaded overview.
 */
package com.prisarel.storeapp.fulfilment.order.details;

import android.os.Bundle;
import android.view.MenuItem;

import com.prisarel.appui.product.order.pricedetails.PriceDetailsDialog;
import com.prisarel.appui.product.order.pricedetails.PriceDetailsDialogArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentDetailsFragment;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;
import com.google.gson.Gson;

public class OrderDetailsFragment extends MVPFragment<OrderDetailsFragmentView, OrderDetailsPresenter, ConsignmentDetailsParams, MenuNavigator> {

    @Override
    protected void onBindView() {
        super.onBindView();
        // The event carries no payload and is dispatched before the load starts.
        CoreEvent event = new CoreEvent(ConsignmentDetailsFragment.DETAILS_OPENED_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(event);
        presenter.load(getComponentArgument());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removed here and added again in onResume, so a price-details request made while the
        // screen is paused goes unhandled.
        CoreLib.getmDispatcher().removeEventListener("SHOW_PRICE_DETAILS",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("SHOW_PRICE_DETAILS",this);
    }

    @Override
    protected MenuNavigator getNavigator() {
        // A new navigator is built on each call, with null as its second argument.
        return new MenuNavigator(getAtomicActivity(),null);
    }

    @Override
    protected int getMenu() {
        return R.menu.common_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    public Class<OrderDetailsPresenter> getPresenterClass() {
        return OrderDetailsPresenter.class;
    }

    @Override
    public Class<OrderDetailsFragmentView> getViewClass() {
        return OrderDetailsFragmentView.class;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigator.onMenuSelected(item);
        // Returns true for every item, including the home arrow, so no selection is passed on for
        // default handling.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar must become the action bar first, because the two getSupportActionBar calls
        // below configure it.
        getAtomicActivity().setSupportActionBar(getview().toolBarView.getToolbar());
        getAtomicActivity().setTitle(getComponentArgument().getTitle());
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType().equals("SHOW_PRICE_DETAILS")){
            // Reads the overview from the presenter's loaded result, so the dialog depends on the
            // load having completed.
            PriceDetailsDialogArguments arguments = new PriceDetailsDialogArguments(presenter.getResult().getOverview());
            PriceDetailsDialog dialog = new PriceDetailsDialog();
            dialog.setArguments(new Bundle());
            // The dialog receives its arguments as a Parcelable under the COMPONENT_ARGUMENTS key
            // of a fresh Bundle.
            dialog.getArguments().putParcelable("COMPONENT_ARGUMENTS",arguments);
            dialog.show(getActivity().getSupportFragmentManager(),PriceDetailsDialog.class.getName());
        }
        else{
            // Any other event type goes to the base fragment.
            super.onEvent(event);
        }
    }

    @Override
    protected ConsignmentDetailsParams getArgumentImplicit(String bundleObject) {
        Gson gson = new Gson();
        // Gson throws a JsonSyntaxException for malformed JSON.
        return gson.fromJson(bundleObject,ConsignmentDetailsParams.class);
    }
}
