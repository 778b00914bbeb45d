/*
 * Turns each finished network step into a dispatcher event that the preview fragment listens for.
 * createInteractor builds an UploadInteractor from the params given to load, so each load runs the
 * action set on those params. onComplete raises START_UPLOAD after a successful URL fetch, and
 * raises ACKNOWLEDGE_SUCCESS with a toast after a successful acknowledgement. Any failure goes
 * through onFail, which raises UPLOAD_FAILURE and shows the error message.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.VideoUploadModuleArguments;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadInteractor;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadVideoResponse;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PreviewUploadVideoPresenter extends InteractorPresenter<PreviewUploadVideoView, UploadVideoResponse, VideoUploadModuleArguments, UploadInteractor> {

    @Override
    protected void dispatchEvent() {

    }

    @Override
    protected void createInteractor(VideoUploadModuleArguments requestParams) {
        interactor = new UploadInteractor(requestParams);
    }

    @Override
    protected void onFail(int responseCode, String errorMessage) {
        // Raised for a failed fetch, upload or acknowledge step alike. This lets the fragment
        // close its dialog and allow back in every case.
        CoreEvent coreEvent = new CoreEvent(PreviewUploadVideoFragment.UPLOAD_FAILURE_EVENT,new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);


        showToast(errorMessage);

    }

    @Override
    protected void onComplete() {

        if (getResult().isFetchUrl()) {
            if(getResult().isFetchUrlSuccess()) {
                CoreEvent coreEvent = new CoreEvent(PreviewUploadVideoFragment.START_UPLOAD_EVENT,new Bundle());
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            }
        }
        else{
            // Results that are neither a fetch nor an acknowledgement, such as the upload itself,
            // end here without an event.
            UploadVideoResponse uploadVideoResponse = getResult();
            if(null != uploadVideoResponse && uploadVideoResponse.isAcknowledgeAPI()){
                if(uploadVideoResponse.isAcknowledgeAPISuccess()) {
                    showToast("Uploaded");
                    CoreEvent coreEvent = new CoreEvent(PreviewUploadVideoFragment.ACKNOWLEDGE_SUCCESS,new Bundle());
                    CoreLib.getmDispatcher().dispatchEvent(coreEvent);

                }
            }
        }
    }



}
