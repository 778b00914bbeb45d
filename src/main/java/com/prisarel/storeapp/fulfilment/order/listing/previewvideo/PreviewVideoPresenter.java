/*
 * Presents the preview screen on top of an interactor that fetches the video as an OkHttp
 * ResponseBody. loadDownloadCall derives file names from the URL and starts the load. onComplete
 * broadcasts DOWNLOAD_COMPLETED so PreviewFragment can close its dialog, and onFail shows the
 * error message. Helper methods stream a response body into an "omuni" folder (public Downloads
 * below Android 10, the app's external media directory from 10 on) and copy a file into
 * MediaStore's video collection. The videoPath and videoFileName fields carry state between these
 * steps.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.fulfilment.order.listing.previewvideo.network.DownloadVideoInteractor;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

public class PreviewVideoPresenter extends InteractorPresenter<PreviewVideoView, ResponseBody, DownloadVideoModuleArguments, DownloadVideoInteractor> {
    String videoPath="";
    String videoFileName="";
    @Override
    protected void createInteractor(DownloadVideoModuleArguments downloadVideoModuleArguments) {
        // load() in loadDownloadCall runs the interactor built here from the same arguments.
        interactor = new DownloadVideoInteractor(downloadVideoModuleArguments);
    }

    @Override
    protected void dispatchEvent() {

    }

    void loadDownloadCall(DownloadVideoModuleArguments downloadVideoModuleArguments){
        String url = downloadVideoModuleArguments.getVideoUrl();
        String filenameWithExtention=url.substring(url.lastIndexOf('/') + 1);
        videoFileName = filenameWithExtention.substring(0,filenameWithExtention.lastIndexOf('.'));
        downloadVideoModuleArguments.setVideoFileName(filenameWithExtention);
         load(downloadVideoModuleArguments);
    }

    @Override
    protected void onFail(int errorcode, String message) {
        showToast(message);
    }

    @Override
    protected void onComplete() {
        ResponseBody result = getResult();
        // The event carries no payload. PreviewFragment reacts to it by hiding its progress
        // dialog.
        CoreEvent downloadEvent = new CoreEvent(PreviewFragment.DOWNLOAD_COMPLETED, null);
        CoreLib.getmDispatcher().dispatchEvent(downloadEvent);
    }

    /**
     * Returns true once the whole body has been copied and flushed, and false when any IOException
     * occurs, including failures to open or close the file.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            File crowdKautilyaDir=null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                crowdKautilyaDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            } else {
                // If createFolderInAppPackageMediaDir finds no matching directory it returns null,
                // and new File(null) then throws NullPointerException, which these catches do not
                // handle.
                crowdKautilyaDir = new File(createFolderInAppPackageMediaDir());
            }

            File folder = new File(crowdKautilyaDir.getPath() + File.separator + "omuni");
            boolean success = false;
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            // A folder that cannot be created is only logged. Opening the output file then fails
            // with an IOException, and the method returns false.
            if (!(success || folder.exists())) {
                Log.e("ckit createFullFolder", "failed to create the directory " + folder);
            }

            // The file is always saved as the base name from loadDownloadCall plus ".mp4", for
            // example "clip.mp4". Its path is kept in videoPath.
            File videoFile = new File(folder.getPath() + File.separator + videoFileName + ".mp4");
            videoPath = videoFile.getPath();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4 KB chunks until read returns -1, writing exactly the count read each
                // time.
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the size is unknown. It appears only in the progress
                // log line.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(videoFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the first external media directory whose name contains the package name. Below
     * Lollipop, or when none matches, it returns null.
     */
    public String createFolderInAppPackageMediaDir() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File dirs[] = CoreLib.getAppContext().getExternalMediaDirs();
            for (File dir : dirs) {
                if (dir.getName().contains(CoreLib.getAppContext().getPackageName())) {
                    return dir.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Inserts a MediaStore video row described by these values, copies the file's bytes into the
     * new entry, then clears IS_PENDING on it.
     */
    private void scanFile(String path) {

        final File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE,"Video");
        values.put(MediaStore.Video.Media.DESCRIPTION,"Edited");
        values.put(MediaStore.Video.Media.MIME_TYPE,"video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN,System.currentTimeMillis());
        values.put(MediaStore.Video.Media.DATE_ADDED,System.currentTimeMillis());
        // The bucket id is the hash of the lower-cased full path, so the same path always maps to
        // the same bucket.
        values.put(MediaStore.Video.Media.BUCKET_ID,file.toString().toLowerCase(Locale.US).hashCode());
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
        values.put(MediaStore.Video.Media.DATA, path);

        Uri uri = CoreLib.getAppContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try {
            ParcelFileDescriptor pfd = CoreLib.getAppContext().getContentResolver().openFileDescriptor(uri, "w");
            FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
            InputStream inputStream = CoreLib.getAppContext().getContentResolver().openInputStream(Uri.fromFile(file));
            byte[] buffer = new byte[8192];
            int length;

            // Copies in 8 KB chunks. Reading stops when read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.close();
            inputStream.close();
            pfd.close();

            // Clearing the values first means the update changes only IS_PENDING, which makes the
            // entry visible to other apps.
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            CoreLib.getAppContext().getContentResolver().update(uri, values, null, null);
            File newfile = new File(Environment.getExternalStorageDirectory()+File.separator+File.separator+Environment.DIRECTORY_MOVIES+File.separator+videoFileName);

        } catch (Exception e) {
            // Any failure in the copy or update surfaces as a short toast containing the exception
            // message.
            Toast.makeText(CoreLib.getAppContext(), "error: " +e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
