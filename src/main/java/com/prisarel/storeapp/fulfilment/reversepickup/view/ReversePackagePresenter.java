/*
 * Loads reverse-package data through ReversePackageInteractor and feeds it to the fragment view:
 * items go to a list adapter and the whole result to the action bar. Outcomes that reach beyond
 * this screen go out as one reused ReverseStatusEvent, a not-found report on failure and a success
 * report once the return is complete.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.os.Handler;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentItemAdapter;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.reversepickup.business.ReversePackageInteractor;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageTransform;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class ReversePackagePresenter extends InteractorPresenter<ReversePackageFragmentView, ReversePackageTransform, ReversePackageParam, ReversePackageInteractor> {

    private ConsignmentItemAdapter adapter;
    public List<ConsignmentAttribute> attributes;
    private Handler handler = new Handler();

    protected ReverseStatusEvent reverseStatusEvent = new ReverseStatusEvent();

    @Override
    public void bindView(ReversePackageFragmentView view) {
        super.bindView(view);
        // The adapter is built once and reused when the view binds again.
        adapter = adapter == null ? new ConsignmentItemAdapter(view.getView().getContext(), picassoTag, handler) : adapter;
        getView().getContentView().setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void createInteractor(ReversePackageParam params) {
        this.interactor = new ReversePackageInteractor(params);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()) {
            getView().hideProgress();
            // error code 3, or no result yet: report the return as not found
            if (errorCode == 3 || getResult() == null) {
                reverseStatusEvent.setItem(errorMessage);
                reverseStatusEvent.setActionType(3);
                CoreLib.getmDispatcher().dispatchEvent(reverseStatusEvent);
            } else {
                showToast(errorMessage);
            }
        }
    }
    @Override
    protected void onComplete() {
        // The package id goes into the request params before the view check, so the next load
        // started by a status change carries it even if the view was detached.
        getRequestParams().setPackageId(getResult().getPackageId());
        if (didViewAttached()) {
            getView().hideProgress();
            getView().updateView(getResult());
            // A completed return also dispatches the success title and message, which the fragment
            // shows with the scan-another button because the action type is not 3.
            if(getResult().isReturnComplete()) {
                reverseStatusEvent.setActionType(2);
                reverseStatusEvent.setTitle(getResult().getSuccessTitle());
                reverseStatusEvent.setMessage(getResult().getSuccessMessage());
                CoreLib.getmDispatcher().dispatchEvent(reverseStatusEvent);
            }
            attributes = getResult().getAttributes();
            adapter.setDataprovider(getResult().getItems());
        }
    }


}
