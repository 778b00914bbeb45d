/*
 * Loads the detail rows for one consignment and carries out the delivered, come-later and return
 * actions for it. The fragment calls load with the consignment id, which createInteractor turns
 * into a DBSDetailFragmentInteractor, and onComplete then reveals the view's action buttons. Each
 * action method shows a progress indicator and hands its request to its own sub-presenter. The
 * matching success or failure event, heard only while resumed, hides the progress, shows a toast
 * where there is a message, and dispatches REFRESH and/or POP_EVENT.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.content.Context;
import android.widget.Toast;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDeliveredParams;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentInteractor;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSReturnRequestParam;
import com.prisarel.storeapp.fulfilment.deliverybystore.view.adapter.DBSDetailFragmentAdapter;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class DBSDetailFragmentPresenter extends PresenterWithAdapter<IViewType, DBSDetailFragmentAdapter, DBSDetailFragmentView, DBSDetailFragmentTransform, String, DBSDetailFragmentInteractor> {

    /**
     * Event types dispatched by the view's buttons and handled by DBSDetailFragment, so the
     * strings must match on both sides.
     */
    public static final String RETURN = "RETURN";
    public static final String CALL = "CALL";
    public static final String COME_LATER = "COME_LATER";
    public static final String DELIVERED = "DELIVERED";

    private DBSReturnPresenter returnPresenter;
    private DBSDeliveredPresenter deliveredPresenter;
    private DBSComeLaterPresenter comeLaterPresenter;

    /**
     * One sub-presenter per action, created once and reused for every request this screen makes.
     */
    public DBSDetailFragmentPresenter() {
        returnPresenter = new DBSReturnPresenter();
        deliveredPresenter = new DBSDeliveredPresenter();
        comeLaterPresenter = new DBSComeLaterPresenter();
    }

    @Override
    protected DBSDetailFragmentAdapter getAdapter() {
        // Builds a new adapter on each call from the context of the view's content view, so the
        // view must already be bound.
        return new DBSDetailFragmentAdapter(getView().getContentView().getContext());
    }

    @Override
    protected List<IViewType> getDataProvider() {
        // The fragment's delivery flow reads index 0 of this same row list as an AddressTransform.
        return getResult().getProduct();
    }


    @Override
    protected void createInteractor(String consignmentId) {
        interactor = new DBSDetailFragmentInteractor(consignmentId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Success and failure results arrive only while resumed; the removals in onPause must
        // match these registrations.
        CoreLib.getmDispatcher().addEventListener("DELIVERED_SUCCESS",this);
        CoreLib.getmDispatcher().addEventListener("DELIVERED_FAILURE",this);
        CoreLib.getmDispatcher().addEventListener("RETURN_SUCCESS",this);
        CoreLib.getmDispatcher().addEventListener("RETURN_FAILURE",this);
        CoreLib.getmDispatcher().addEventListener("COME_LATER_FAILURE",this);
        CoreLib.getmDispatcher().addEventListener("COME_LATER_SUCCESS",this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("DELIVERED_SUCCESS",this);
        CoreLib.getmDispatcher().removeEventListener("DELIVERED_FAILURE",this);
        CoreLib.getmDispatcher().removeEventListener("RETURN_SUCCESS",this);
        CoreLib.getmDispatcher().removeEventListener("RETURN_FAILURE",this);
        CoreLib.getmDispatcher().removeEventListener("COME_LATER_FAILURE",this);
        CoreLib.getmDispatcher().removeEventListener("COME_LATER_SUCCESS",this);
    }

    public void callDeliveredApi(DBSDeliveredParams requestParam) {
        // This progress is hidden only when one of the success or failure events is handled in
        // onEvent.
        getView().showProgress("");
        deliveredPresenter.load(requestParam);
    }

    public void comeLater(String consignmentId) {
        getView().showProgress("");
        comeLaterPresenter.load(consignmentId);
    }

    public void callReturnApi(DBSReturnRequestParam returnRequestParam) {
        getView().showProgress("");
        returnPresenter.load(returnRequestParam);
    }

    @Override
    protected void onFail(int errorType, String errorMessage) {
        super.onFail(errorType,errorMessage);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()){
            // The toast formats consignment_delivered_success with requestParams from the base
            // presenter. REFRESH then POP_EVENT update other screens and close this one.
            case "DELIVERED_SUCCESS":
                getView().hideProgress();
                Context context = getView().getContentView().getContext();
                Toast.makeText(context,context.getString(R.string.consignment_delivered_success,requestParams),Toast.LENGTH_LONG).show();
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("REFRESH", null));
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null));
                break;
            case "DELIVERED_FAILURE":
            case "RETURN_FAILURE":
            case "COME_LATER_FAILURE":
                getView().hideProgress();
                // Failure events must be CoreEvents whose extra bundle carries a "message" string,
                // which is shown as it is.
                String errorMessage = ((CoreEvent)event).getmExtra().getString("message");
                Toast.makeText(getView().getContentView().getContext(),errorMessage,Toast.LENGTH_LONG).show();
                break;
            case "RETURN_SUCCESS":
                // A successful return shows no toast but still refreshes and pops, like a
                // delivery.
                getView().hideProgress();
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("REFRESH", null));
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null));
                break;
            case "COME_LATER_SUCCESS":
                getView().hideProgress();
                // Come-later success shows the message from the event but only pops, without a
                // REFRESH.
                String successMessage = ((CoreEvent)event).getmExtra().getString("message");
                Toast.makeText(getView().getContentView().getContext(),successMessage,Toast.LENGTH_LONG).show();
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null));
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    protected void onComplete() {
        // The view is updated before the base completion runs, so the buttons become visible once
        // results are set.
        getView().updateView(getResult());
        super.onComplete();
    }
}
