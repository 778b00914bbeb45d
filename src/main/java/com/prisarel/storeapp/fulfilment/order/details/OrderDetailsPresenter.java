/*
 * Loads an order's details through OrderDetailsInteractor, then fetches earned loyalty points
 * before showing the consignments. onStart shows progress, and onComplete sets loyaltyPending and
 * requests loyalty for the order id. The loyalty success or failure event, received only while
 * resumed, clears the flag, hides progress and fills the adapter. On success with a positive
 * amount, it first appends a loyalty column to the order attributes. If the presenter resumes
 * while still pending, it asks for loyalty again.
 */
package com.prisarel.storeapp.fulfilment.order.details;

import android.os.Handler;

import com.prisarel.appui.loyaltypoints.LoyaltyEarnedPresenter;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.details.business.OrderDetailsInteractor;
import com.prisarel.storeapp.fulfilment.order.details.transforms.OrderDetailsTransform;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentAdapter;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class OrderDetailsPresenter extends InteractorPresenter<OrderDetailsFragmentView, OrderDetailsTransform, ConsignmentDetailsParams,OrderDetailsInteractor> {

    ConsignmentAdapter adapter;

    Handler handler = new Handler();

    LoyaltyEarnedPresenter loyaltyEarnedPresenter = new LoyaltyEarnedPresenter();

    /** True from the loyalty request until its result event has been handled. */
    boolean loyaltyPending;
    @Override
    public void bindView(OrderDetailsFragmentView view) {
        super.bindView(view);
        // The adapter is attached to the list here, which the view's item decoration relies on to
        // read view types.
        adapter = new ConsignmentAdapter(view.getView().getContext(),picassoTag,handler,false);
        getView().consignmentList.setAdapter(adapter);
    }

    @Override
    protected void createInteractor(ConsignmentDetailsParams params) {
        interactor = new OrderDetailsInteractor(params);
    }

    @Override
    protected void onFail(int code, String message) {
        if(didViewAttached()){
            // Without an attached view the error is dropped.
            getView().showError(message,code);
        }
    }

    @Override
    protected void onComplete() {
        // Set before the request, so a result event that arrives at once is still accepted.
        loyaltyPending = true;
        // Progress stays visible, and the list stays empty until a loyalty event arrives.
        loyaltyEarnedPresenter.load(getRequestParams().getId());
    }

    public void updateView(){
        // Replaces the adapter's data with the consignments of the loaded result.
        adapter.setDataprovider(getResult().getConsignments());
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loyalty events are received only while resumed; onResume makes up for a missed one by
        // asking again.
        CoreLib.getmDispatcher().removeEventListener("LOYALTY_EARNED_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("LOYALTY_EARNED_FAIL",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LOYALTY_EARNED_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("LOYALTY_EARNED_FAIL",this);
        // A result that came while paused was missed, so the loyalty request is made again.
        if(loyaltyPending){
            loyaltyEarnedPresenter.load(getRequestParams().getId());
        }
    }

    @Override
    public void onEvent(Event event) {
        if(event.getType().equalsIgnoreCase("LOYALTY_EARNED_EVENT")){
            // Once a result has been handled, repeated or late events are ignored, so the loyalty
            // column is not appended twice for one request.
            if(!loyaltyPending){
                return;
            }
            loyaltyPending = false;
            // The amount is read as a double under LOYALTY_EARNED from the event's extras, which
            // requires a CoreEvent.
            double proviedLoyalty = ((CoreEvent) event).getmExtra().getDouble("LOYALTY_EARNED");
            String loyaltyPointsText = CoreLib.getAppContext().getString(R.string.loyalty_pts_detals,CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().format(proviedLoyalty));
            // Zero or negative amounts add no column, but they still hide progress and fill the
            // list below.
            if(proviedLoyalty > 0) {
                ConsignmentAttribute consignmentAttribute = new ConsignmentAttribute(loyaltyPointsText, 1, CoreLib.getAppContext().getString(R.string.loyalty_column_name), ColorUtil.getColor(R.color.black));
                // The column's span is taken from ConsignmentAttributeUtil.getAttributeWidth.
                consignmentAttribute.setSpanCount(ConsignmentAttributeUtil.getAttributeWidth());
                // The column is appended at the end of the result's own attribute list, so the
                // loaded result itself is changed.
                getResult().getOrderAttributes().getAttributes().add(consignmentAttribute);
                // 3: horizontal scroll layout
                getResult().getOrderAttributes().setType(3);
                // Spans are recalculated after the column is added, so they take the new attribute
                // into account.
                ConsignmentAttributeUtil.updateSpanCount(getResult().getOrderAttributes());
            }
            getView().hideProgress();
            updateView();
        }
        else if(event.getType().equalsIgnoreCase("LOYALTY_EARNED_FAIL")){
            if(!loyaltyPending){
                return;
            }
            loyaltyPending = false;
            // On failure the list is shown without a loyalty column.
            getView().hideProgress();
            updateView();
        }
        else{
            // Other event types go to the base presenter.
            super.onEvent(event);
        }
    }
}
