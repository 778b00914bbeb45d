/*
 * Records a video for one order item, then runs a three-step server exchange through
 * CameraVideoRecordPresenter, moving to each step when a named event arrives on the CoreLib
 * dispatcher. RECORD_COMPLETED closes the camera and loads an ACTION_FETCH_URL request, and
 * START_UPLOAD wraps the recorded .mp4 and .jpg in request bodies and loads ACTION_UPLOAD.
 * UPLOAD_SUCCESS loads ACTION_SEND_ACKNOWLEDGE, ACKNOWLEDGE_SUCCESS deletes the files and finishes
 * the flow, and UPLOAD_FAILURE opens a preview screen. The recorder, the upload and the cleanup
 * all use one file location: the external cache folder "returns", with files named after the
 * component argument's input value. Three boolean flags, shared by the event handler, onResume and
 * onBackpressed, decide whether back navigation pops and how far.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.Utils;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload.PreviewUploadVideoArguments;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload.PreviewUploadVideoFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CameraVideoRecordFragment extends MVPFragment<CameraRecordView, CameraVideoRecordPresenter, CameraFragmentArguments, Navigator> {

    public static final String RECORD_COMPLETED = "RECORD_COMPLETED";
    public static final String RECORD_NOT_FULLY_COMPLETED = "RECORD_NOT_FULLY_COMPLETED";
    public static final String UPLOAD_SUCCESS_EVENT = "UPLOAD_SUCCESS";
    public static final String UPLOAD_FAILURE_EVENT = "UPLOAD_FAILURE";
    public static final String ACKNOWLEDGE_SUCCESS = "ACKNOWLEDGE_SUCCESS";
    public static final String START_UPLOAD_EVENT = "START_UPLOAD";
    private static final int ZBAR_CAMERA_PERMISSION = 1;
    /**
     * Filled by initPermission, which onBindView calls before hasCameraPermission reads it; the
     * set depends on the API level.
     */
    private String[] LEGACY_CAMERA_PERMISSIONS;
    /**
     * Returns false as soon as one permission is missing and then asks for the whole set, so in
     * that case the camera is started later by onRequestPermissionsResult instead of here. Below
     * API 23 permissions are granted at install, so it returns true without checking.
     */
    private boolean hasCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission: LEGACY_CAMERA_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(LEGACY_CAMERA_PERMISSIONS, ZBAR_CAMERA_PERMISSION);
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    public Class<CameraVideoRecordPresenter> getPresenterClass() {
        return CameraVideoRecordPresenter.class;
    }

    @Override
    public Class<CameraRecordView> getViewClass() {
        return CameraRecordView.class;
    }

    @Override
    protected void onBindView() {
        // initPath runs first so the view knows the target folder and file name before the camera
        // can start recording.
        initPath();
        // Must run before hasCameraPermission, which iterates the array this fills.
        initPermission();

        if (hasCameraPermission()) {
            // Camera permission was already granted
            getview().setLifeCycleOwner(this);
            startCamera();
            // getIsMulti() is 1 for a single item and 2 for more, so only 1 shows the
            // single-item text.
            showDialog(!(getComponentArgument().getIsMulti() == 1));
        }
        hideKeyBoard(getview().getView());
        // Listeners live from view binding until the view is unbound, so events dispatched
        // while paused, such as a finished upload, are still handled.
        CoreLib.getmDispatcher().addEventListener(RECORD_COMPLETED, this);
        CoreLib.getmDispatcher().addEventListener(RECORD_NOT_FULLY_COMPLETED, this);
        CoreLib.getmDispatcher().addEventListener(UPLOAD_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(UPLOAD_FAILURE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(ACKNOWLEDGE_SUCCESS, this);
        CoreLib.getmDispatcher().addEventListener(START_UPLOAD_EVENT, this);
    }

    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LEGACY_CAMERA_PERMISSIONS = new String[] {
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
            };
        } else {
            LEGACY_CAMERA_PERMISSIONS = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
    }

    @Override
    public void onEvent(Event event){



        // The camera is closed before the network work starts, and the non-cancelable progress
        // dialog stays up while the presenter fetches the upload URL for the item's input value
        // and type.
        if(event.getType().equals(RECORD_COMPLETED)){
            if (getview().cameraView.isOpened()) {
                getview().cameraView.close();
            }

            showProgress();

            VideoUploadModuleArguments arguments = new VideoUploadModuleArguments();
            arguments.setAction(VideoUploadModuleArguments.ACTION_FETCH_URL);
            arguments.setInputValue(getComponentArgument().getInputValue());
            arguments.setInputType(getComponentArgument().getInputType());
            Log.e("Event",RECORD_COMPLETED);
            Log.e("setInputType",getComponentArgument().getInputType());
            presenter.load(arguments);
        } else if (event.getType().equals(START_UPLOAD_EVENT)) {
            // Rebuilds the path the view was given in initPath. For example, inputValue "R12"
            // gives <external cache>/returns/R12.mp4 here and returns/R12.jpg below; deleteFile
            // uses the same scheme.
            StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getExternalCacheDir().getPath()).append(File.separator).append("returns");
            builder.append(File.separator).append(getComponentArgument().getInputValue())
                    .append(".mp4");
            String path = builder.toString();

            // Also add jpg.
            StringBuilder builderImage = new StringBuilder();
            builderImage.append(getActivity().getExternalCacheDir().getPath()).append(File.separator).append("returns");
            builderImage.append(File.separator).append(getComponentArgument().getInputValue())
                    .append(".jpg");
            String pathImage = builderImage.toString();



            // create RequestBody instance from file
            File file = new File(path);
            File fileImage = new File(pathImage);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("video/mp4"),
                            file);
            // Unlike the other steps, this one reuses the presenter's arguments object and
            // overwrites its action, input fields and both bodies before loading it again.
            VideoUploadModuleArguments arguments = presenter.getRequestParams();
            arguments.setRequestBody(requestFile);

            // The component argument keeps the video's path and name alongside the upload.
            getComponentArgument().setFilePath(file.getPath());
            getComponentArgument().setFileName(file.getName());

            // Prepare image part.
            RequestBody requestFileImage =
                    RequestBody.create(
                            MediaType.parse("image/jpg"),
                            fileImage);
            arguments.setRequestBodyImage(requestFileImage);

            arguments.setAction(VideoUploadModuleArguments.ACTION_UPLOAD);
            arguments.setInputValue(getComponentArgument().getInputValue());
            arguments.setInputType(getComponentArgument().getInputType());
            presenter.load(arguments);
        } else if(event.getType().equals(RECORD_NOT_FULLY_COMPLETED)){
            // With this flag false, onBackpressed still consumes the back press but pops nothing,
            // so pressing back cannot leave a partial recording.
            isBackAllowed = false;
        } else if(event.getType().equals(UPLOAD_SUCCESS_EVENT)){
            //Code to Call acknowledge API
            VideoUploadModuleArguments arguments = new VideoUploadModuleArguments();
            arguments.setAction(VideoUploadModuleArguments.ACTION_SEND_ACKNOWLEDGE);
            arguments.setInputValue(getComponentArgument().getInputValue());
            arguments.setInputType(getComponentArgument().getInputType());
            presenter.load(arguments);
        } else if (event.getType().equals(ACKNOWLEDGE_SUCCESS)) {
            // The local files are removed only after the server acknowledges, so after a failed
            // upload the video is still there for the preview screen.
            deleteFile(getComponentArgument().getInputValue());
            isBackAllowed = true;
            isUploaded = true;
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("FINISH_CONTEXT_EVENT", null));
            NowAnalytics.getInstance().logScreenView("Ret_rto_scan_conspg__view", null);
        } else if (event.getType().equals(UPLOAD_FAILURE_EVENT) && isStateSaved()) {
            // No fragment can be pushed once the state is saved, so the preview opens on resume.
            isUploadFailed = true;
        } else if (event.getType().equals(UPLOAD_FAILURE_EVENT)) {
            // Same .mp4 path as in START_UPLOAD. It is handed to PreviewUploadVideoFragment
            // together with the input value and type, and that fragment is pushed into
            // content_frame.
            StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getExternalCacheDir().getPath()).append(File.separator).append("returns");
            builder.append(File.separator).append(getComponentArgument().getInputValue())
                    .append(".mp4");

            FragmentTransaction mPreviewFragment = new FragmentTransaction();

            mPreviewFragment.mFragmentClass = PreviewUploadVideoFragment.class;
            mPreviewFragment.mFrameId = R.id.content_frame;
            Bundle bundle = new Bundle();
            bundle.putParcelable("COMPONENT_ARGUMENTS", new PreviewUploadVideoArguments(getComponentArgument().getInputValue(),
                    builder.toString(), 2, getComponentArgument().getInputType()));
            mPreviewFragment.mParameters = bundle;

            getAtomicActivity().getmFragmentManager().push(mPreviewFragment);
        }
        // Every event, handled above or not, is then passed to the base class.
        super.onEvent(event);
    }


    /**
     * The request code is not checked. An empty grantResults is treated as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts true only for a non-empty result, and any single denied entry turns it false. For
        // example, {GRANTED, DENIED} leads to the toast, the app settings screen and a back
        // navigation.
        boolean allPermissionsGranted = grantResults.length > 0;
        for (int permissionResult : grantResults) {
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
            }
        }

        if (!allPermissionsGranted) {
            Toast.makeText(getActivity(), CoreLib.getAppContext().getResources().getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
            Utils.openAppNotificationSettings(requireContext());
            onBackpressed();
        } else {
            // Repeats the granted branch of onBindView once the user has granted the request.
            getview().setLifeCycleOwner(this);
            startCamera();
            showDialog(!(getComponentArgument().getIsMulti() == 1));
        }
    }

    /**
     * Both camera helpers do nothing when no view is bound.
     */
    private void startCamera() {
        if (getview() != null) {
            getview().startCamera();
        }
    }

    private void stopCamera() {
        if (getview() != null) {
            getview().pauseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the failure is replayed, so the replay reaches the branch
        // that pushes the preview instead of deferring again, and later resumes do not repeat it.
        if (isUploadFailed) {
            isUploadFailed = false;
            onEvent(new CoreEvent(UPLOAD_FAILURE_EVENT, new Bundle()));
        }
    }

    void initPath(){
        if (getview() != null) {
            // Video and thumbnail both go to the same "returns" folder, which START_UPLOAD and
            // deleteFile rely on.
            File dir = new File(getActivity().getExternalCacheDir(), "returns");
            File thumbnailDir = new File(getActivity().getExternalCacheDir(), "returns");
            getview().initPath(dir, thumbnailDir, getComponentArgument().getInputValue());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the camera preview whenever the fragment leaves the foreground.
        stopCamera();
    }

    /**
     * Holds the upload progress dialog from showProgress so hideDialog can dismiss it; the success
     * dialog from showDialog is not kept.
     */
    AlertDialog dialog;

    /**
     * Builds the dialog on the UI thread because it can be called from event callbacks. When
     * isMulti is false, the "MULTI-ITEM" text in the resource message becomes "SINGLE-ITEM".
     */
    void showDialog(boolean isMulti){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Resources resources = CoreLib.getAppContext().getResources();
                String message = resources.getString(R.string.scan_success_content);
                if(!isMulti){
                    message = message.replace("MULTI-ITEM","SINGLE-ITEM");
                }
                AlertDialog.Builder alertBuilder = (SkuListUtils.getAlertBuilder(getContext()));
                AlertDialog successDialog;;
                alertBuilder.setTitle(resources.getString(R.string.scan_success));
                alertBuilder.setMessage(message);
                successDialog = alertBuilder.create();
                // The positive button only logs an analytics click; pressing it closes the dialog,
                // as AlertDialog buttons do by default.
                successDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.record), (dialog, which) -> NowAnalytics.nowAnalyticsClickEvents("ret_rto_scan_record"));
                successDialog.show();
            }
        });
    }

    /**
     * Removes <id>.mp4 and <id>.jpg from the "returns" folder. A missing folder or file is
     * skipped, and the result of delete is not checked.
     */
    void deleteFile(String id){
        File dir = new File(getActivity().getExternalCacheDir(), "returns");
        if(dir.exists()){
            String path;
            StringBuilder builder = new StringBuilder();
            builder.append(dir.getPath()).append(File.separator).append(id)
                    .append(".mp4");
            path =  builder.toString();
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }
            //building path for image.
            StringBuilder builderImage = new StringBuilder();
            builderImage.append(dir.getPath()).append(File.separator).append(id)
                    .append(".jpg");
            String pathImage =  builderImage.toString();
            File fileImage = new File(pathImage);
            if(fileImage.exists()){
                fileImage.delete();
            }
        }
    }

    /**
     * This screen uses no navigator, option menu or menu resource.
     */
    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    /**
     * Removes exactly the six listeners added in onBindView. Any listener added there must also be
     * removed here, or it keeps receiving events after the view is gone.
     */
    @Override
    protected void onUnbindView() {
        CoreLib.getmDispatcher().removeEventListener(RECORD_COMPLETED, this);
        CoreLib.getmDispatcher().removeEventListener(RECORD_NOT_FULLY_COMPLETED, this);
        CoreLib.getmDispatcher().removeEventListener(UPLOAD_SUCCESS_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(UPLOAD_FAILURE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(ACKNOWLEDGE_SUCCESS, this);
        CoreLib.getmDispatcher().removeEventListener(START_UPLOAD_EVENT, this);
    }

    /**
     * Cleared on RECORD_NOT_FULLY_COMPLETED and set again on ACKNOWLEDGE_SUCCESS.
     */
    boolean isBackAllowed = true;
    /**
     * Set on ACKNOWLEDGE_SUCCESS; it makes onBackpressed pop one entry instead of two.
     */
    boolean isUploaded = false;
    /**
     * Set when an upload failure arrives after the state is saved, and consumed by onResume.
     */
    boolean isUploadFailed = false;
    /**
     * Always returns true, so the host treats back as handled even when nothing is popped.
     */
    @Override
    public boolean onBackpressed() {
        if(isBackAllowed){
            int count = isUploaded ? 1:2; // when upload cancelled go back to last frag
            FragmentManager fragmentManager = getFragmentManager();
            // Pops inclusively (flag 1) down to the entry count places from the top. With 5
            // entries, count 2 pops indices 3 and 4, and count 1 pops only index 4.
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - count).getId(),1);
        }
        return true;
    }
    /**
     * The dialog is non-cancelable so back presses and outside taps do not hide it while the
     * request runs; it is closed in onDestroyView.
     */
    void showProgress(){
        getActivity().runOnUiThread(() -> {
            Resources resources = CoreLib.getAppContext().getResources();
            String message = resources.getString(R.string.uploading);
            AlertDialog.Builder alertBuilder = (SkuListUtils.getAlertBuilder(getContext()));
            alertBuilder.setMessage(message);
            alertBuilder.setCancelable(false);
            dialog = alertBuilder.create();
            alertBuilder.setCancelable(false);
            dialog.show();
        });
    }
    /**
     * Does nothing when showProgress never ran or the dialog is already closed.
     */
    void hideDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the progress dialog so it is not left attached to the window after the view is
        // destroyed.
        hideDialog();
    }
}
