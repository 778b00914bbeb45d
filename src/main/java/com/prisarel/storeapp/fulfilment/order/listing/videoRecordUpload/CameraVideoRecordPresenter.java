/*
 * Turns the outcome of each UploadInteractor request into dispatcher events that
 * CameraVideoRecordFragment listens for. createInteractor builds a new interactor from the
 * arguments of each load. onComplete dispatches START_UPLOAD after a successful URL fetch and
 * ACKNOWLEDGE_SUCCESS after a successful acknowledge, and onFail shows the message and dispatches
 * UPLOAD_FAILURE. The event names are written here as literals and must equal the fragment's
 * constants, or the fragment never reacts.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadInteractor;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadVideoResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class CameraVideoRecordPresenter extends InteractorPresenter<CameraRecordView, UploadVideoResponse, VideoUploadModuleArguments, UploadInteractor> {

    @Override
    protected void createInteractor(VideoUploadModuleArguments arguments) {
        interactor = new UploadInteractor(arguments);
    }

    /**
     * Left empty; events are sent from onComplete and onFail instead.
     */
    @Override
    protected void dispatchEvent() {

    }

    @Override
    protected void onFail(int errorCode, String message) {
        showToast(message);

        // Dispatch Event for Upload fail
        Bundle bundle = new Bundle();
        // Sent for a failure at any step, not only the upload, so the fragment opens its preview
        // screen on each of them.
        CoreEvent coreEvent = new CoreEvent("UPLOAD_FAILURE", bundle);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void onComplete() {
        // A failed result, or one that is neither a URL fetch nor an acknowledge, dispatches
        // nothing here.
        UploadVideoResponse result = getResult();
        if (result.isFetchUrl()) {
            if (result.isFetchUrlSuccess()) {
                Bundle bundle = new Bundle();
                CoreEvent coreEvent = new CoreEvent("START_UPLOAD", bundle);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            }
        } else if (result.isAcknowledgeAPI()) {
            if (result.isAcknowledgeAPISuccess()) {
                // show success
                showToast("Uploaded");
                Bundle bundle = new Bundle();
                CoreEvent coreEvent = new CoreEvent("ACKNOWLEDGE_SUCCESS", bundle);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            }
        }
    }

}
