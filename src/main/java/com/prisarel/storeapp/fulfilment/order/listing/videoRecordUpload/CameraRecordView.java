/*
 * Records a short video with CameraView, shows a seconds counter, and on a kept stop writes a JPEG
 * thumbnail and dispatches a RECORD_COMPLETED event with the video and thumbnail paths. initPath
 * must be called before recording because the path methods read its folders. Starting sets the
 * output paths, begins the Handler timer and calls takeVideo. A stop comes from the stop button or
 * from the timer passing maxSeconds. A stop during recording only sets mSavePending, and
 * onVideoTaken saves once the file is finished. A take of minSeconds or less is discarded with a
 * dialog offering to record again.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraRecordView extends BaseView {
    Handler mHandler;
    Runnable runnable;

    AppCompatTextView timerSeconds;
    public AppCompatImageView btnStartRec;
    public AppCompatImageView btnStopRec;
    public CameraView cameraView;
    /**
     * Recording limits in seconds; maxSeconds also bounds takeVideo as 45,000 ms, and minSeconds
     * is the inclusive too-short threshold.
     */
    int maxSeconds = 45;
    int minSeconds = 10;
    /**
     * Used only as input to estimateVideoBitRate; the actual video size comes from the selector in
     * initCamera.
     */
    int width = 896;
    int height = 504;
    /**
     * Counter bumped once per timer tick; after each tick it is one ahead of the value on screen.
     */
    int seconds = 0;
    boolean mStopHandler = false;
    /**
     * Set when stopVideo was requested with saving wanted, so onVideoTaken saves once the file is
     * complete.
     */
    boolean mSavePending = false;
    public File mTranscodeOutputFile;
    /**
     * Ties the camera's open and close to the fragment lifecycle, replacing the null owner set in
     * initCamera.
     */
    public void setLifeCycleOwner(Fragment context){
        this.cameraView.setLifecycleOwner(context);
    }
    @Override
    protected int getLayout() {
        return R.layout.camera_screen;
    }

    @Override
    protected void init() {
        super.init();

        cameraView = view.findViewById(R.id.camera);
        btnStartRec = view.findViewById(R.id.btn_start_rec);
        btnStopRec = view.findViewById(R.id.btn_stop_rec);
        timerSeconds = view.findViewById(R.id.time);
        initCamera();
        btnStartRec.setOnClickListener(view -> {
            NowAnalytics.nowAnalyticsClickEvents("ret_rto_scan_record_start");
            startRecording();
        });

        btnStopRec.setOnClickListener(view -> {
            closeRecordingClick();

        });

    }

    /**
     * Cancels the timer first so no further tick can trigger its own stop, then decides whether
     * this take is kept.
     */
    private void closeRecordingClick() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            runnable = null;
            mHandler = null;
        }
        boolean saveVideo = true;

        // Because seconds runs one ahead of the display, stopping at 00:09 leaves seconds = 10 and
        // is rejected, while stopping at 00:10 leaves 11 and passes.
        if (seconds <= minSeconds) {
            Resources resources = CoreLib.getAppContext().getResources();
            String minSecError = resources.getString(R.string.error_minimum_10_sec);
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(view.getContext());
            builder.setTitle(resources.getString(R.string.title_video_too_short));
            builder.setMessage(minSecError);
            final AlertDialog dialog = builder.create();
            // The dialog's button starts a fresh take directly.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.record), (dialog1, which) -> {
            startRecording();
            });

            dialog.show();
            saveVideo = false;
            NowAnalytics.getInstance().logEvent("ret_rto_scan_record_10sec_error");

        }
        // Reset before stopping so the next take counts from zero.
        seconds = 0;

        stopRecording(saveVideo);
    }

    public CameraRecordView() {
    }

    private void initCamera() {
        // With no lifecycle owner, the camera is opened and closed only through startCamera,
        // pauseCamera or a later setLifeCycleOwner.
        cameraView.setLifecycleOwner(null);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                // Stops that arrived during recording save only here, so the thumbnail is read
                // from a finished file.
                if (mSavePending) {
                    mSavePending = false;
                    saveRecording();
                }

            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
            }
        });
        SizeSelector mWidth = SizeSelectors.maxWidth(1024);
        SizeSelector mHeight = SizeSelectors.maxHeight(576);
        SizeSelector mHeightWidth = SizeSelectors.and(mWidth, mHeight);
        SizeSelector square = SizeSelectors.aspectRatio(AspectRatio.of(1, 1),   //      square
                0);  // no tolerance

        SizeSelector fourByThree = SizeSelectors.aspectRatio(AspectRatio.of(4, 3),    //    4:3
                0);
        SizeSelector widescreen = SizeSelectors.aspectRatio(AspectRatio.of(16, 9),  //16:9 or widescreen
                0);

        // or() uses the first selector that matches any size, in this order: exact square or 4:3
        // within 576 high, then exact 16:9 within 1024 wide, then the looser width and height
        // limits, then any exact ratio, and finally the biggest size. A size is still chosen when
        // none of the bounded selectors fit.
        SizeSelector videoSizeSelector = SizeSelectors.or(
                SizeSelectors.and(square, mHeight),
                SizeSelectors.and(fourByThree, mHeight),
                SizeSelectors.and(widescreen, mWidth),
                mWidth,
                mHeight,
                mHeightWidth,
                square,
                fourByThree,
                widescreen,
                SizeSelectors.biggest()
        );
        cameraView.setVideoSize(videoSizeSelector);
        // With 896x504 at 30 fps this is 896 * 0.14 * 504 * 30, about 1,896,652 bits per second.
        int bitRate = estimateVideoBitRate(width, height, 30);
        cameraView.setVideoBitRate(bitRate);

    }

    /**
     * Creates the Handler and the tick Runnable only when they are absent, so repeated calls reuse
     * them; each call still posts one more immediate tick.
     */
    void updateSeconds(TextView textView) {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        if (runnable == null) {
            mStopHandler = false;
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Ticks show 00, 01 and so on, and stop once seconds exceeds 45, which is the
                    // tick about 46 s after start. The save flag is true, so a take this long is
                    // kept.
                    if (seconds > maxSeconds) {

                        mHandler.removeCallbacks(runnable);
                        runnable = null;
                        mHandler = null;
                        mStopHandler = true;
                        seconds = 0;
                        stopRecording(true);

                        return;
                    }
                    String formattedSec = String.format("%02d", seconds);

                    textView.setText("00:" + formattedSec);
                    seconds++;
                    if (!mStopHandler) {
                        mHandler.postDelayed(this, 1000);
                    }
                }
            };
        }

        mHandler.post(runnable);

    }

    File fileThumbnail = null;
    File file = null;
    String path = "";
    String thumbnailPath = "";
    String awbNumberFileName = "";

    /**
     * Needs file set by initPath. Creates the folder if missing, logs if that fails, and also
     * stores folder/name.mp4 in path, which saveRecording and the thumbnail step read.
     */
    public File getRecordingVideoFilePath() {
        File folder = file;

        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (!success) {
            Log.e("ckit createFullFolder","failed to create the directory "+folder);
        }

        path = folder.getPath() + File.separator + awbNumberFileName + ".mp4";
        return new File(path);
    }


    /**
     * Same as the video path but for folder/name.jpg under fileThumbnail, stored in thumbnailPath.
     */
    public File getThumbnailFilePath() {
        File folder = fileThumbnail;

        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (!success) {
            Log.e("ckit createFullFolder","failed to create the directory "+folder);
        }

        thumbnailPath = folder.getPath() + File.separator + awbNumberFileName + ".jpg";
        return new File(thumbnailPath);
    }


    public void initPath(File path, File thumbnailPath, String awbNumberFileName) {
        this.file = path;
        this.fileThumbnail = thumbnailPath;
        this.awbNumberFileName = awbNumberFileName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraView.destroy();
    }


    public void startCamera() {
        try {
            if (cameraView != null && !cameraView.isOpened()) {
                cameraView.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseCamera() {
        cameraView.close();
    }

    void startRecording() {
        btnStartRec.setVisibility(View.GONE);
        btnStopRec.setVisibility(View.VISIBLE);

        updateSeconds(timerSeconds);
        // thumbnailPath names the .jpg in the folder fileThumbnail, on every take.
        // generateThumbnailAndSave writes to it.
        getThumbnailFilePath();
        if (cameraView.getMode() == Mode.PICTURE) {
            return;
        } else {
            // Prevents starting a second capture while one is running.
            if (cameraView.isTakingPicture() || cameraView.isTakingVideo()) return;
            // Remove any earlier recording for the same file name before recording again.
            File videoFile = getRecordingVideoFilePath();
            if (videoFile.exists()) {
                try {
                    videoFile.getCanonicalFile().delete();
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The camera's own 45,000 ms limit backs up the timer's stop.
            cameraView.takeVideo(getRecordingVideoFilePath(), 1000 * maxSeconds);
        }
    }

    public void stopRecording(boolean saveVideo) {
        try {

            // While video is in progress, the save is deferred to onVideoTaken and saveVideo is
            // cleared so finally does not save early. If nothing is recording, saveVideo stays as
            // passed and finally saves at once.
            if (cameraView.isTakingVideo()) {
                mSavePending = saveVideo;
                cameraView.stopVideo();
                saveVideo = false;
            }


        } catch (Exception ex) {
            // A failed stop clears the pending save so a later onVideoTaken does not save.
            mSavePending = false;
            ex.printStackTrace();
        } finally {
            btnStartRec.setVisibility(View.VISIBLE);
            btnStopRec.setVisibility(View.GONE);
            if (saveVideo) {
                saveRecording();
            }
        }

    }

    /**
     * Writes the thumbnail first, then sends path and thumbnailPath from the last startRecording
     * in the event bundle.
     */
    private void saveRecording() {
        generateThumbnailAndSave();
        NowAnalytics.getInstance().logEvent("ret_rto_scan_record_successful");
        CoreEvent coreEvent = new CoreEvent("RECORD_COMPLETED", new Bundle());
        coreEvent.getmExtra().putString("fileName", path);
        coreEvent.getmExtra().putString("imageFileName", thumbnailPath);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }


    void generateThumbnailAndSave() {


        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // getFrameAtTime() with no time argument returns a representative frame chosen by the
            // retriever.
            Bitmap bitmap = mmr.getFrameAtTime();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 0 gives the smallest, lowest-quality JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bytes);
            byte[] imageInByte = bytes.toByteArray();
            FileOutputStream fos = new FileOutputStream(thumbnailPath);
            fos.write(imageInByte);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            // A thumbnail location that cannot be opened becomes an unchecked exception; any other
            // failure in this block is ignored.
            throw new RuntimeException(e);
        } catch (Exception e) {
        } finally {
            try {
                // Releases the retriever's native resources even after a failure.
                mmr.release();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Estimates bits per second as 0.14 bits per pixel per frame; the float result is truncated to
     * int.
     */
    public static int estimateVideoBitRate(
            int width, int height, int frameRate) {
        return (int) (width * 0.14f * height * frameRate);
    }

}
