/*
 * Hosts the video preview screen, pairing PreviewVideoView with PreviewVideoPresenter and reacting
 * to events that the view sends through the CoreLib dispatcher. Listeners are added in onResume
 * and removed in onPause, so events reach the fragment only while it is resumed. A close event
 * pops the fragment stack. A download event checks storage permission on older Android versions,
 * then queues the file with the system DownloadManager. A completion event dismisses the progress
 * dialog. The activity field, captured in onAttach, backs every path that touches the fragment
 * manager, permissions or the UI thread.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

public class PreviewFragment extends MVPFragment<PreviewVideoView, PreviewVideoPresenter, DownloadVideoModuleArguments, Navigator> {
    public static final String CLOSE_EVENT = "CLOSE_EVENT";
    public final static String DOWNLOAD_EVENT = "DOWNLOAD_EVENT";
    public static final String DOWNLOAD_COMPLETED = "DOWNLOAD_COMPLETED";
    AlertDialog dialog;
    AtomicActivity activity;

    @Override
    public Class<PreviewVideoPresenter> getPresenterClass() {
        return PreviewVideoPresenter.class;
    }

    @Override
    public Class<PreviewVideoView> getViewClass() {
        return PreviewVideoView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals(CLOSE_EVENT)) {
            // Pops only when more than one fragment is stacked, so the last fragment is left in
            // place.
            if (activity.getmFragmentManager().getNumFragments() > 1)
                activity.getmFragmentManager().pop();
        } else if (event.getType().equals(DOWNLOAD_EVENT)) {
            // Below Android 10 (Q), saving to the public Downloads directory needs
            // WRITE_EXTERNAL_STORAGE. From Q onward the download starts straight away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 101 is matched in onRequestPermissionsResult, where the
                    // download resumes once the user grants access.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    downloadVideo();
                }
            }else{
                downloadVideo();
            }
        }else if (event.getType().equalsIgnoreCase(DOWNLOAD_COMPLETED)) {
            hideDialog();
        }
        super.onEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission is requested. A denial, or an
        // empty array from a cancelled dialog, does nothing.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadVideo();
        }
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateView runs on every resume, so the view always holds the current arguments' URLs
        // before the play button can be used.
        CoreLib.getmDispatcher().addEventListener(CLOSE_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(DOWNLOAD_EVENT, this);
        CoreLib.getmDispatcher().addEventListener(DOWNLOAD_COMPLETED, this);
        view.updateView(getComponentArgument());
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(CLOSE_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(DOWNLOAD_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener(DOWNLOAD_COMPLETED, this);
    }

    @Override
    protected void onUnbindView() {

    }

    void downloadVideo() {

        Toast.makeText(CoreLib.getAppContext(), CoreLib.getAppContext().getString(R.string.downloading), Toast.LENGTH_LONG).show();

        // Handle Downloading file
        String url = getComponentArgument().getVideoUrl();
        String[] parts = url.split("//");
        String[] hostAndPath = parts[1].split("/", 2);
        String scheme_type = parts[0];
        String server_url_ftp_site = hostAndPath[0];
        String path_to_file = url;
        // Takes everything after the last '/', "clip.mp4" in the example, and stores it so the
        // request title and the destination file use the same name.
        String filname = path_to_file.substring(path_to_file.lastIndexOf('/') + 1);
        getComponentArgument().setVideoFileName(filname);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getComponentArgument().getVideoUrl()))
                .setTitle(getComponentArgument().getVideoFileName()) // Title of the Download Notification
                .setDescription("Downloading") // Description of the Download Notification
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE) // Visibility of the download Notification
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) // Visibility when download is completed
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getComponentArgument().getVideoFileName()) // Uri of the destination file
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true);
        // enqueue returns at once. The system service performs the transfer and shows its own
        // notification.
        DownloadManager downloadManager = (DownloadManager) CoreLib.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    /**
     * Dialogs must be built on the UI thread, hence runOnUiThread. Any earlier dialog is hidden
     * first, so only one is shown at a time.
     */
    void showProgress() {
        activity.runOnUiThread(() -> {
            hideDialog();
            String message = CoreLib.getAppContext().getResources().getString(R.string.downloading);
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(activity);
            builder.setMessage(message);
            dialog = builder.create();
            dialog.show();
        });
    }


    /**
     * Accepts a null or already hidden dialog and always clears the field, so it can run
     * repeatedly, for example from both DOWNLOAD_COMPLETED and onDestroyView.
     */
    void hideDialog() {
            if (dialog!= null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the fragment's view.
        hideDialog();
    }

    @Override
    public void onAttach(Context context) {
        // The host must be an AtomicActivity, or this cast throws ClassCastException. The field is
        // set before super.onAttach runs.
        activity = (AtomicActivity) context;
        super.onAttach(context);
    }
}
