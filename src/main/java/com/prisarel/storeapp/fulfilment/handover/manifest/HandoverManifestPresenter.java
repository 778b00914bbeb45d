/*
 * Runs the handover-manifest save through HandoverManifestInteractor and turns the result into
 * dispatcher events for the dialog. When request params are present, a successful save dispatches
 * PRINT_COURIER_MANIFEST_EVENT with bottom-sheet arguments; without them it dispatches
 * MANIFEST_SYNC_DONE. On failure, progress is hidden and the error text is shown only while a view
 * is attached.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.handover.manifest.business.HandoverManifestInteractor;
import com.prisarel.storeapp.fulfilment.handover.manifest.business.HandoverManifestParams;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class HandoverManifestPresenter extends InteractorPresenter<HandoverManifestView, Boolean, HandoverManifestParams, HandoverManifestInteractor> {
    /**
     * Event type the dialog listens for; the dialog compares it case-insensitively.
     */
    public static final String MANIFEST_SYNC_DONE = "MANIFEST_SYNC_DONE";


    @Override
    protected void createInteractor(HandoverManifestParams params) {
        // Builds a new interactor from each set of params this method is called with.
        interactor = new HandoverManifestInteractor(params);
    }

    @Override
    protected void onFail(int errorCode, String errorMessage) {
        if (didViewAttached()) {
            getView().hideProgress();
            showToast(errorMessage);
        }
    }

    @Override
    protected void onComplete() {
        if (requestParams != null) {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_PRINT_MAN__VIEW, null);
            // The first consignment id becomes the manifest's package number, and true is passed
            // on as the close-after-dismiss flag.
            dispatchPrintManifestOptionEvent(true, requestParams.getConsignmentIds().get(0));

        } else {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(MANIFEST_SYNC_DONE, null));
        }
    }

    public void dispatchPrintManifestOptionEvent(boolean isScreenClosedAfterDismiss, String packageNumber) {
        // Skipped when no view is attached, because the title is read from the view's resources.
        if (!didViewAttached()) {
            return;
        }
        final Bundle bundle = new Bundle();
        String storeEmailId = AgentManager.getInstance().getAccountData().getStoreDetails().getStoreEmailId();
        String title = getView().getResources().getString(R.string.save_manifest);
        // Built from the localized save-manifest title, the package number and the store email
        // from the agent's account; the remaining arguments are fixed.
        InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments = new InvoiceBottomSheetModuleArguments(title,
                packageNumber,
                storeEmailId, null, 32, 52, null);
        bundle.putParcelable("EVENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
        bundle.putBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS", isScreenClosedAfterDismiss);
        CoreEvent coreEvent = new CoreEvent("PRINT_COURIER_MANIFEST_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);

    }
}
