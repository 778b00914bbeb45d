/*
 * Runs the packaging request through PackagingInteractor and turns its outcome into dispatcher
 * events for ConsignmentDetailsFragmentView. onStart shows progress; on success onComplete hides
 * it and dispatches SHOW_PACKAGE_CONFIRMATION_DIALOG, or, when no view is attached, sets a flag
 * that onResume checks so the event is sent later. onFail routes the interactor's error codes: 17
 * dispatches ON_HOLD, 19 and 21 dispatch ORDER_ON_HOLD with the request's dispatch date and source
 * fields, and others show an alert. Setting showOnlyErrorDialogOnFail bypasses that routing.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.ConsignmentDetailsFragmentView;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.business.PackagingInteractor;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.business.PackagingParams;
import com.prisarel.storeapp.fulfilment.order.assigned.packaging.business.PackagingResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PackagingPresenter extends InteractorPresenter<ConsignmentDetailsFragmentView, PackagingResponse, PackagingParams, PackagingInteractor> {
    /**
     * Set only when completion arrives with no attached view; cleared whenever the confirmation
     * event is dispatched.
     */
    boolean showPackageConfirmation;
    /**
     * When true, every failure, whatever its code, becomes an EVENT_SHOW_ERROR_DIALOG carrying the
     * server message.
     */
    boolean showOnlyErrorDialogOnFail =false;

    @Override
    protected void createInteractor(PackagingParams requestParams) {
        interactor = new PackagingInteractor(requestParams);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (showOnlyErrorDialogOnFail) {
            Bundle bundle = new Bundle();
            bundle.putString("ARGUMENTS", errorMessage);
            // The flag is always true inside this branch.
            bundle.putBoolean("IS_LOGISTICS_ON_HOLD",showOnlyErrorDialogOnFail);
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("EVENT_SHOW_ERROR_DIALOG", bundle));
            return;
        }
        // 17 is what PackagingInteractor raises for an HTTP 403 with a parsable error body.
        if (errorCode == 17) {
            getView().hideProgress();
            CoreEvent coreEvent = new CoreEvent("ON_HOLD", null);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        } else if (errorCode == 19) {
            getView().hideProgress();
            Bundle bundle = new Bundle();
            bundle.putString("dispatchAfterDate", requestParams.getDispatchAfterDate());
            bundle.putString("sourceBanner", requestParams.getSourceBanner());
            bundle.putString("sourceName", requestParams.getSourceName());
            bundle.putBoolean("IS_LOGISTICS_ON_HOLD",false);
            CoreEvent coreEvent = new CoreEvent("ORDER_ON_HOLD", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);

        }else if (errorCode == 21) {
            getView().hideProgress();
            Bundle bundle = new Bundle();
            bundle.putString("dispatchAfterDate", requestParams.getDispatchAfterDate());
            bundle.putString("sourceBanner", requestParams.getSourceBanner());
            bundle.putString("sourceName", requestParams.getSourceName());
            bundle.putString("MESSAGE", errorMessage);
            bundle.putBoolean("IS_LOGISTICS_ON_HOLD",true);

            CoreEvent coreEvent = new CoreEvent("ORDER_ON_HOLD", bundle);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        } else {
            // Covers the remaining codes, such as 7 for a server message and 1 for an unparsable
            // 403 body.
            showAlertDialog(errorMessage);
        }
    }

    private void showAlertDialog(String errorMessage) {
        // The builder needs the view's context, so with no attached view the message is dropped.
        if (didViewAttached()) {
            getView().hideProgress();
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getView().getContext());
            builder.setMessage(errorMessage)
                    .setPositiveButton(CoreLib.getAppContext().getResources().getString(R.string.ok), null)
                    .setCancelable(true);
            builder.show();
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached()) {
            getView().hideProgress();
            showPackageConfirmation();
        } else {
            // Deferred until onResume, since the view is not attached to hide progress or show
            // anything.
            showPackageConfirmation = true;
        }
    }

    private void showPackageConfirmation() {
        // Cleared first so a later onResume does not dispatch the confirmation a second time.
        showPackageConfirmation = false;
        CoreEvent coreEvent = new CoreEvent(PackageConfirmationFragment.SHOW_PACKAGE_CONFIRMATION_DIALOG, null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void retry() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Progress shown here is hidden again on completion, on the coded failure paths and in the
        // alert path.
        getView().showProgress("");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (showPackageConfirmation) {
            showPackageConfirmation();
        }
    }

    public boolean isShowOnlyErrorDialogOnFail() {
        return showOnlyErrorDialogOnFail;
    }

    public void setShowOnlyErrorDialogOnFail(boolean showOnlyErrorDialogOnFail) {
        this.showOnlyErrorDialogOnFail = showOnlyErrorDialogOnFail;
    }
}
