/*
 * Runs the preview screen's upload as a chain of dispatcher events that passes between this
 * fragment and its presenter. Pressing upload raises FETCH_UPLOAD_URLS, and the fragment loads the
 * presenter with a fetch-URL action. The presenter answers with START_UPLOAD, and the fragment
 * builds request bodies from the cached .mp4 and .jpg and loads an upload action. On
 * UPLOAD_SUCCESS it loads an acknowledge action, and on ACKNOWLEDGE_SUCCESS it deletes both files
 * and finishes the screen. A progress dialog and the isBackAllowed flag block back navigation from
 * the fetch step until failure or acknowledgement.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.VideoUploadModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The presenter and view this fragment drives are the classes returned by getPresenterClass and
 * getViewClass.
 */
public class PreviewUploadVideoFragment extends MVPFragment<PreviewUploadVideoView, PreviewUploadVideoPresenter, PreviewUploadVideoArguments, Navigator> {
    public static final String CLOSE_EVENT = "CLOSE_EVENT";
    public static final String FETCH_UPLOAD_URLS_EVENT = "FETCH_UPLOAD_URLS";
    public static final String START_UPLOAD_EVENT = "START_UPLOAD";
    public static final String UPLOAD_FAILURE_EVENT = "UPLOAD_FAILURE";
    public static final String UPLOAD_SUCCESS_EVENT = "UPLOAD_SUCCESS";
    public static final String ACKNOWLEDGE_SUCCESS = "ACKNOWLEDGE_SUCCESS";
    /**
     * isBackAllowed is cleared when the progress dialog is shown and set again on failure or
     * acknowledgement. isUploaded makes onBackpressed pop one entry fewer.
     */
    boolean isBackAllowed=true,isUploaded=false;
    AlertDialog dialog;



    @Override
    public void onEvent(Event e) {
        if (e.getType().equals(CLOSE_EVENT)) {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null));
        }
        else if (e.getType().equals(FETCH_UPLOAD_URLS_EVENT)) {

            // The dialog is shown before the request starts, so back is blocked from the first
            // network step onward.
            showProgress();
            VideoUploadModuleArguments moduleArguments;
            // Reusing the presenter's earlier params keeps any fields an earlier load left on
            // them. Only the action, input value and input type are overwritten here.
            if(presenter.getRequestParams()!=null) {
                moduleArguments = presenter.getRequestParams();
            }
            else {
                moduleArguments = new VideoUploadModuleArguments();
            }
            moduleArguments.setAction(VideoUploadModuleArguments.ACTION_FETCH_URL);
            moduleArguments.setInputValue(getComponentArgument().getFileNameAWBnumber());
            moduleArguments.setInputType(getComponentArgument().getInputType());
            presenter.load(moduleArguments);


        }
        else if (e.getType().equals(START_UPLOAD_EVENT)) {

            // These paths must match the ones deleteFile builds. For a name X they are <external
            // cache>/returns/X.mp4 and <external cache>/returns/X.jpg.
            String videosFolder = getActivity().getExternalCacheDir().getPath() + File.separator + "returns";
            String videoPath = videosFolder + File.separator + getComponentArgument().getFileNameAWBnumber() + ".mp4";
            String imagePath = videosFolder + File.separator + getComponentArgument().getFileNameAWBnumber() + ".jpg";

            File videoFile = new File(videoPath);
            File imageFile = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
            // Relies on the fetch step having run first and left params on the presenter. The
            // upload request carries whatever that step set on them.
            VideoUploadModuleArguments moduleArguments = presenter.getRequestParams();
            moduleArguments.setRequestBody(requestBody);
            // Records the path that was actually uploaded back into the screen's arguments.
            getComponentArgument().setFilePath(videoFile.getPath());

            RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
            moduleArguments.setRequestBodyImage(requestBodyImage);

            moduleArguments.setAction(VideoUploadModuleArguments.ACTION_UPLOAD);
            moduleArguments.setInputValue(getComponentArgument().getFileNameAWBnumber());
            moduleArguments.setInputType(getComponentArgument().getInputType());
            presenter.load(moduleArguments);
        }
        else if (e.getType().equals(UPLOAD_SUCCESS_EVENT)) {
            // A fresh object is used here, so nothing from the upload request, such as the request
            // bodies, carries into the acknowledge call.
            VideoUploadModuleArguments moduleArguments = new VideoUploadModuleArguments();
            moduleArguments.setAction(VideoUploadModuleArguments.ACTION_SEND_ACKNOWLEDGE);

                // Strips a ".mp4" suffix if present. For example, "ABC.mp4" becomes "ABC", and
                // "ABC" is passed through unchanged.
                moduleArguments.setInputValue(getComponentArgument().getFileNameAWBnumber().replace(".mp4",""));

            moduleArguments.setInputType(getComponentArgument().getInputType());
            presenter.load(moduleArguments);

        }
        else if (e.getType().equals(ACKNOWLEDGE_SUCCESS)) {
            Log.e(ACKNOWLEDGE_SUCCESS,"SUCCESS");
            // deleteFile appends .mp4 and .jpg itself, so it takes the bare name.
            deleteFile(getComponentArgument().getFileNameAWBnumber());
            isBackAllowed=true;
            isUploaded=true;
            // The flags are set before finishing, so a back press that arrives meanwhile pops one
            // entry fewer.
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null));

        }
        else if(e.getType().equalsIgnoreCase(UPLOAD_FAILURE_EVENT)){
            // The files are left on disk after a failure, so pressing upload again restarts the
            // chain from the fetch step.
            hideDialog();
            isBackAllowed=true;
            Toast.makeText(getContext(), CoreLib.getAppContext().getString(R.string.upload_failed),Toast.LENGTH_LONG).show();
        }
        // The base class still sees every event, after this class has handled it.
        super.onEvent(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen's own buttons are heard only while it is resumed. Each add is paired with a
        // remove in onPause.
        CoreLib.getmDispatcher().addEventListener(CLOSE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(FETCH_UPLOAD_URLS_EVENT, this);
        view.updateView(getComponentArgument());
    }


    @Override
    public void onPause() {
        super.onPause();

        CoreLib.getmDispatcher().removeEventListener(CLOSE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(FETCH_UPLOAD_URLS_EVENT, this);
    }

    /**
     * The dialog work is posted to the UI thread. Any existing dialog is replaced, and the new one
     * cannot be cancelled, so it stays up until hideDialog or onDestroyView.
     */
    void showProgress() {
        getActivity().runOnUiThread(()->{
            hideDialog();
            isBackAllowed=false;
            String strTitle = CoreLib.getAppContext().getResources().getString(R.string.uploading);


            AlertDialog.Builder alertDialogBuilder = SkuListUtils.getAlertBuilder(getContext());
            alertDialogBuilder.setMessage(strTitle);
            alertDialogBuilder.setCancelable(false);
            dialog = alertDialogBuilder.create();
            dialog.show();
        });
    }

    void hideDialog() {
        // The field is cleared even when the dialog was already hidden, so a later showProgress
        // starts fresh.
        if (null != dialog && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /**
     * Does nothing if the returns folder is missing. Each file is deleted only if it exists, and
     * the result of delete is ignored.
     */
    void deleteFile(String fileName){
        Log.e("deleteFile",fileName);
        File rootDIr = getActivity().getExternalCacheDir();
        File folderName = new File(rootDIr,"returns");
        if(folderName.exists()) {
            String videoPath = folderName.getPath() + File.separator + fileName + ".mp4";
            File videoFile = new File(videoPath);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            String imagePath = folderName.getPath() + File.separator + fileName + ".jpg";
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideDialog();
    }

    @Override
    public boolean onBackpressed() {

        // While not allowed, the press is still consumed, because the method always returns true.
        if(isBackAllowed){
            // Steps start at 2, drop by 1 after a finished upload, and rise by 1 for pos 2. For
            // example, pos 2 before upload gives 3, and pos 2 after upload gives 2.
            int pos = getComponentArgument().getPos() ;
            int steps=2;
            if(isUploaded){
                steps--;
            }

            if(pos == 2){ // pos 2 needs one more back stack entry popped
                steps++;
            }

            FragmentManager fm = getFragmentManager();
            // Pops the entry that many places from the top, along with everything above it. This
            // needs at least that many back stack entries, or getBackStackEntryAt throws.
            fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - steps).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        return true;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected void onBindView() {
        // The upload's steps are heard until the view is unbound, so an upload that ends while
        // paused still goes on or fails.
        CoreLib.getmDispatcher().addEventListener(START_UPLOAD_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(UPLOAD_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(UPLOAD_FAILURE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(ACKNOWLEDGE_SUCCESS, this);
    }

    @Override
    protected void onUnbindView() {
        CoreLib.getmDispatcher().removeEventListener(START_UPLOAD_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(UPLOAD_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(UPLOAD_FAILURE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(ACKNOWLEDGE_SUCCESS, this);
    }

    @Override
    public Class<PreviewUploadVideoPresenter> getPresenterClass() {
        return PreviewUploadVideoPresenter.class;
    }

    @Override
    public Class<PreviewUploadVideoView> getViewClass() {
        return PreviewUploadVideoView.class;
    }
}
