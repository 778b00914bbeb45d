/*
 * Records a short video, uploads the video and a JPEG thumbnail taken from it to two upload URLs
 * fetched at startup, then sends an acknowledgement for the consignment id. onCreate reads the
 * intent extras, starts the URL fetch, opens the camera or asks for permissions, and wires the
 * record button. setupCamera registers the listener whose onVideoTaken starts both uploads. The
 * two PUT uploads run side by side, and each sets its own flag; the acknowledgement goes out once,
 * only after both flags are set. The button handler, the countdown timer, the camera callbacks and
 * back handling all share isRecording, isUploadInProgress and elapsedTime.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.ReqParamAcknowledgement;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadRetrofitClient;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network.UploadVideoResponse;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The activity calls setResult(RESULT_OK) only after the acknowledgement succeeds; every other
 * finish() leaves Android's default cancelled result.
 */
public class VideoRecordingActivity extends AppCompatActivity {

    private CameraView cameraView;
    private ImageButton recordButton;
    private TextView timerTextView;
    private String outputPath;
    /**
     * Serves both as the length limit passed to takeVideo and as the countdown length, so the
     * camera and the timer both stop at 45 s; updateTimerText shows it as the "00:45" total.
     */
    private static final int MAX_DURATION = 45000; // 45 seconds in milliseconds
    /**
     * Its only use is re-enabling the record button in onTick; the discard prompts use a separate
     * 11000 ms threshold instead.
     */
    private static final long MIN_DURATION = 10000; // 10 seconds in milliseconds

    /**
     * Set true in startRecording and false in onVideoRecordingEnd, so it follows the camera's own
     * end event rather than the button press.
     */
    private boolean isRecording = false;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds since the timer started, updated once a second in onTick, so it can trail the
     * real recording time by up to a second.
     */
    private long elapsedTime = 0;

    /**
     * Holds the one dialog created by showProgress; hideProgress sets it back to null.
     */
    private AlertDialog progressDialog;
    /**
     * Comes from the "consignmentId" extra; it is sent with both the URL fetch and the
     * acknowledgement, and getStringExtra gives null if the extra is absent.
     */
    private String inputValue;
    private String inputType;

    /**
     * Both URLs stay null until fetchPresignedUrl succeeds; uploadVideoAndThumbnail checks them
     * and closes the screen if either is still missing.
     */
    private String videoUploadUrl;
    private String thumbnailUploadUrl;

    /**
     * While true, onBackPressed refuses to leave; it is set when uploads start and cleared by a
     * failed upload or by either acknowledgement outcome.
     */
    private boolean isUploadInProgress = false;
    /**
     * Each flag is set only by its own successful upload; checkUploadStatusAndSendAcknowledgment
     * reads all three to decide whether to send the acknowledgement.
     */
    private boolean isVideoUploaded = false;
    private boolean isThumbnailUploaded = false;
    private boolean isAcknowledgmentSent = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);

        // Get data from intent
        inputValue = getIntent().getStringExtra("consignmentId");
        inputType = getIntent().getStringExtra("fcid");

        cameraView = findViewById(R.id.camera);
        recordButton = findViewById(R.id.record_button);
        timerTextView = findViewById(R.id.timer_text);

        // Fetch presigned URL
        fetchPresignedUrl();

        // The URL fetch above is asynchronous, so the camera opens while the request is still in
        // flight.
        if (checkPermissions()) {
            startCamera();
        } else {
            requestPermissions();
        }

        // The same button toggles between start and stop, based on isRecording.
        recordButton.setOnClickListener(v -> {
            if (!isRecording) {
                startRecording();
            } else {
                stopRecording();
            }
        });

        // Mode, video size, bit rate and the listener are set here, after the open call above;
        // onResume also reopens the camera if it is closed.
        setupCamera();
    }

    private void setupCamera() {
        // Here we define custom size we like.
        SizeSelector width = SizeSelectors.maxWidth(1024);
        SizeSelector height = SizeSelectors.maxHeight(576);
        SizeSelector dimensions = SizeSelectors.and(width, height); // Matches sizes up to 1024x576
        // A delta of 0 accepts only sizes whose aspect ratio matches exactly.
        SizeSelector square = SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0); // Matches 1:1 sizes
        SizeSelector standard = SizeSelectors.aspectRatio(AspectRatio.of(4, 3), 0); // Matches 4:3 sizes
        SizeSelector ratio = SizeSelectors.aspectRatio(AspectRatio.of(16, 9), 0); // Matches 16:9 sizes
        // CameraView's or() applies the selectors in order and keeps the first one that returns a
        // non-empty list, so biggest() comes into play only when nothing earlier matches.
        SizeSelector result = SizeSelectors.or(
                SizeSelectors.and(square, height),
                SizeSelectors.and(standard, height),
                SizeSelectors.and(ratio, width),
                width,
                height,
                dimensions,
                square,
                standard,
                ratio,
                SizeSelectors.biggest() // Fallback: whatever is available
        );

        cameraView.setMode(Mode.VIDEO);
        cameraView.setLifecycleOwner(this);
        // The recording has no sound track, even though RECORD_AUDIO is still among the required
        // permissions.
        cameraView.setAudio(Audio.OFF);

        // Use custom size selector
        cameraView.setVideoSize(result);

        // 1024 × 0.14 × 576 × 30 ≈ 2477260.8, which truncates to about 2,477,260 bits per second.
        cameraView.setVideoBitRate(estimateVideoBitRate(1024,576,30));


        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                // Called when API took care of recording
                isRecording = false;
                recordButton.setImageResource(R.drawable.ic_record);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

            }

            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
                // Start upload process immediately after video is taken, unless the recording was
                // discarded and the screen is closing
                if (!isFinishing()) {
                    uploadVideoAndThumbnail();
                }
            }
        });

    }


    /**
     * Puts up a blocking progress dialog until the response arrives; any HTTP error, empty body,
     * missing data or network failure closes the screen, because recording is useless without
     * somewhere to upload.
     */
    private void fetchPresignedUrl() {
        showProgress("Fetching upload URL...");

        UploadRetrofitClient.getClient()
                .getForwardVideoUploadUrls(inputValue)
                .enqueue(new Callback<FetchForwardUploadUrls>() {
            @Override
            public void onResponse(Call<FetchForwardUploadUrls> call, Response<FetchForwardUploadUrls> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {

                    // The URLs sit one level deeper, under data.data, in the response body.
                    videoUploadUrl = response.body().getData().getData().getVideoUploadUrl();
                    thumbnailUploadUrl = response.body().getData().getData().getThumbnailUrl();
                    hideProgress();
                } else {
                    hideProgress();
                    Toast.makeText(VideoRecordingActivity.this, "Failed to get upload URL", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<FetchForwardUploadUrls> call, Throwable t) {
                hideProgress();
                Toast.makeText(VideoRecordingActivity.this, "Failed to get upload URL", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void uploadVideoAndThumbnail() {
        // The URLs can still be null here if the fetch has not come back yet or its response
        // lacked them.
        if (videoUploadUrl == null || thumbnailUploadUrl == null) {
            Toast.makeText(this, "Upload URLs not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File videoFile = new File(outputPath);
        // generateThumbnail returns null if frame extraction or file writing throws.
        File thumbnailFile = generateThumbnail(videoFile);  // This method should generate thumbnail from video

        RequestBody videoBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        RequestBody thumbnailBody = RequestBody.create(MediaType.parse("image/jpg"), thumbnailFile);

        // Reset flags
        isVideoUploaded = false;
        isThumbnailUploaded = false;
        isAcknowledgmentSent = false;
        isUploadInProgress = true;

        // Show modal blocking progress
        showProgress("Uploading video... Please wait");

        // Both calls are queued one after the other and finish in no fixed order, so each success
        // handler checks the shared flags instead of assuming it is the last.
        uploadVideo(videoUploadUrl, videoBody);
        // Use uploadImageAPI for thumbnail
        uploadImage(thumbnailUploadUrl, thumbnailBody);

    }


    interface APIInterface {
        @Headers("Content-Type: video/mp4")
        @PUT
        Call<ResponseBody> uploadVideoAPI(@Url String url, @Body RequestBody body);

        @Headers("Content-Type: image/jpg")
        @PUT
        Call<ResponseBody> uploadImageAPI(@Url String url, @Body RequestBody body);
    }

    /**
     * Upload video to the presigned URL
     *
     * @param url          contains presigned url of file upload
     * @param videoRequest holds request body for server call
     */
    void uploadVideo(String url, RequestBody videoRequest) {

        // The try/catch catches only exceptions thrown while building or queueing the call;
        // results arrive later in the callbacks, which Retrofit delivers on Android's main thread,
        // so they can touch views.
        Call<ResponseBody> request = APIClient.getClient().create(VideoRecordingActivity.APIInterface.class).uploadVideoAPI(url, videoRequest);
        try {
            request.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The flag is set before the check, so whichever upload finishes second
                        // sees both flags true and triggers the acknowledgement.
                        isVideoUploaded = true;
                        System.out.println("Video_upload success");
                        checkUploadStatusAndSendAcknowledgment();
                    } else {
                        System.out.println("Video_upload failure");
                        handleUploadFailure();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("Video_upload exception failure " + t.toString());
                    handleUploadFailure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handleUploadFailure();
        }

    }

    /**
     * Upload thumbnail image to the presigned URL
     *
     * @param url          contains presigned url of file upload
     * @param imageRequest holds request body for server call
     */
    void uploadImage(String url, @Body RequestBody imageRequest) {

        // Mirrors uploadVideo but sets the thumbnail flag, so the two handlers differ only in
        // which flag they own.
        Call<ResponseBody> request = APIClient.getClient().create(VideoRecordingActivity.APIInterface.class).uploadImageAPI(url, imageRequest);
        try {
            request.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        isThumbnailUploaded = true;
                        System.out.println("Image_upload success");
                        checkUploadStatusAndSendAcknowledgment();
                    } else {
                        System.out.println("Image_upload failure");
                        handleUploadFailure();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("Image_upload exception failure " + t.toString());
                    handleUploadFailure();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handleUploadFailure();
        }
    }


    // Check if both uploads are complete and send acknowledgment
    private void checkUploadStatusAndSendAcknowledgment() {
        // For example, if the video succeeds first, the thumbnail flag is still false and nothing
        // happens. When the thumbnail then succeeds, both are true, so isAcknowledgmentSent is set
        // before the call, and any later check skips it.
        if (isVideoUploaded && isThumbnailUploaded && !isAcknowledgmentSent) {
            isAcknowledgmentSent = true;
            sendAcknowledge();
        }
    }

    // Handle upload failure
    private void handleUploadFailure() {
        hideProgress();
        isUploadInProgress = false;
        recordButton.setEnabled(true);
        recordButton.setAlpha(1f);
        // Either upload failing clears isUploadInProgress, so the back button works again, and
        // gives back the record button for a new recording. If both fail, this runs twice.
        Toast.makeText(this, "Upload failed. Please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * The request is keyed by the fixed "CONSIGNMENT_ID" type and inputValue. Either outcome
     * clears the upload-in-progress state, and the local files are deleted only on success, just
     * before the screen closes.
     */
    private void sendAcknowledge() {
        ReqParamAcknowledgement ack = new ReqParamAcknowledgement();
        ack.inputType = inputType;
        ack.inputValue = inputValue;

        showProgress("Completing upload process...");

        UploadRetrofitClient.getClient()
                .sendForwardAcknowledgement("CONSIGNMENT_ID", inputValue)
                .enqueue(new Callback<UploadVideoResponse>() {
            @Override
            public void onResponse(Call<UploadVideoResponse> call, Response<UploadVideoResponse> response) {
                hideProgress();
                isUploadInProgress = false;

                if (response.isSuccessful()) {
                    Toast.makeText(VideoRecordingActivity.this, "Video uploaded successfully", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    deleteVideoAndThumbnailFiles();
                    finish();
                } else {
                    Toast.makeText(VideoRecordingActivity.this, "Failed to acknowledge upload", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadVideoResponse> call, Throwable t) {
                hideProgress();
                isUploadInProgress = false;
                Toast.makeText(VideoRecordingActivity.this, "Failed to acknowledge upload", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes the frame as a JPEG into the external cache's "thumbnails" folder, named after the
     * video with .mp4 replaced by .jpg; deleteVideoAndThumbnailFiles rebuilds the same path to
     * remove it.
     */
    private File generateThumbnail(File videoFile) {
        try {
            // Create thumbnail using MediaMetadataRetriever
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFile.getAbsolutePath());
            Bitmap thumbnailBitmap = retriever.getFrameAtTime(); // Get a representative frame as thumbnail
            // The retriever is released as soon as the bitmap is taken, before any file work.
            retriever.release();

            // Create a file to save the thumbnail
            File thumbnailDir = new File(getExternalCacheDir(), "thumbnails");
            if (!thumbnailDir.exists()) {
                thumbnailDir.mkdirs();
            }

            File thumbnailFile = new File(thumbnailDir,
                    videoFile.getName().replace(".mp4", ".jpg"));

            // Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG quality that Bitmap.compress accepts (range 0 to
            // 100).
            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos); // High quality
            byte[] bitmapData = bos.toByteArray();

            // Write the byte array to a file
            FileOutputStream fos = new FileOutputStream(thumbnailFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();

            return thumbnailFile; // Return the generated thumbnail file
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any visible dialog is dismissed first, so a new message replaces the old one instead of
     * stacking. setCancelable(false) keeps back presses and outside taps from closing it.
     */
    private void showProgress(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);

        TextView progressMessage = dialogView.findViewById(R.id.progress_message);
        progressMessage.setText(message);

        builder.setView(dialogView);
        builder.setCancelable(false);

        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    /**
     * The field is cleared only when a dialog was showing; calling this with none shown does
     * nothing.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own request.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    /**
     * Camera and microphone are always required, and external storage only below Android 10 (API
     * 29). The check returns false at the first permission that is not granted.
     */
    private boolean checkPermissions() {
        List<String> requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.CAMERA);
        requiredPermissions.add(Manifest.permission.RECORD_AUDIO);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * If any missing permission needs a rationale, it shows a Settings dialog and requests nothing
     * from the system. For example, with the camera denied once and the microphone never asked,
     * the dialog lists only "Camera". If nothing is missing, the method does nothing.
     */
    private void requestPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        List<String> permissionRationale = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                permissionRationale.add("Camera");
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO);
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                permissionRationale.add("Microphone");
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRationale.add("Storage");
            }
        }

        if (!permissionRationale.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append("This app needs the following permissions to record videos:\n\n");
            for (String permission : permissionRationale) {
                message.append("• ").append(permission).append("\n");
            }
            message.append("\nPlease grant these permissions in Settings.");

            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage(message.toString())
                    .setPositiveButton("Settings", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> finish())
                    .create()
                    .show();
        } else if (!permissionsToRequest.isEmpty()) {
            // Lists only the permissions not yet granted, under PERMISSION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[0]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * The camera opens only if every entry was granted; an empty grantResults array leaves
     * allGranted true, so startCamera runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                startCamera();
            } else {
                Toast.makeText(this, "Required permissions were not granted",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * The isOpened guard stops the camera from being opened twice, since onResume can call open
     * too.
     */
    private void startCamera() {
        if (!cameraView.isOpened()) {
            cameraView.open();
        }
    }



    /**
     * Permissions are checked again because they can be revoked while the screen is open. A
     * missing permission sends control to requestPermissions without recording.
     */
    private void startRecording() {

        if (!checkPermissions()) {
            requestPermissions();
            return;
        }

        // Videos go to the external cache's "PackingVideos" folder as PACK_<timestamp>.mp4, with
        // the timestamp to the second.
        File outputDir = new File(getExternalCacheDir(), "PackingVideos");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File outputFile = new File(outputDir, "PACK_" + timeStamp + ".mp4");

        // Kept so that uploadVideoAndThumbnail and deleteVideoAndThumbnailFiles can find the same
        // file later.
        outputPath = outputFile.getAbsolutePath();

        // The MAX_DURATION limit makes the camera end the recording on its own at 45 s, even if
        // the timer is held up.
        cameraView.takeVideo(outputFile,MAX_DURATION);

        isRecording = true;
        recordButton.setImageResource(R.drawable.ic_stop);
        startTimer();
    }

    /**
     * For example, at 9000 ms a press asks whether to discard: Discard stops and closes the
     * screen, and Continue keeps recording. At 12000 ms it stops, disables the button and shows a
     * loader, which uploadVideoAndThumbnail later replaces with its own message.
     */
    private void stopRecording() {
        if (elapsedTime < 11000) {
            new AlertDialog.Builder(this)
                    .setTitle("Discard Recording?")
                    .setMessage("Recording duration is less than 11 seconds. Do you want to discard it?")
                    .setPositiveButton("Discard", (d, w) -> {
                        cameraView.stopVideo();
                        finish();
                    })
                    .setNegativeButton("Continue", null)
                    .show();
        } else {
            cameraView.stopVideo();
            // onVideoTaken will be called once the video is saved

            // Disable record button and show loader
            recordButton.setEnabled(false);
            recordButton.setAlpha(0.5f);
            showProgress("Uploading video...");
        }
    }

    /**
     * Uses 0.14 bits per pixel per frame: width × 0.14 × height × frame rate, truncated to int.
     */
    public static int estimateVideoBitRate(int frameWidth, int frameHeight, int frameRate) {
        return (int) (frameWidth * 0.14F * frameHeight * frameRate);
    }

    private void startTimer() {
        elapsedTime = 0;
        // Ticks every 1000 ms over MAX_DURATION; when it runs out at 45 s, onFinish goes through
        // stopRecording with elapsedTime near 44000, which takes the upload path.
        countDownTimer = new CountDownTimer(MAX_DURATION, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 33000 ms remaining gives an elapsedTime of 12000 ms, shown as
                // 00:12.
                elapsedTime = MAX_DURATION - millisUntilFinished;
                updateTimerText(elapsedTime);

                // Re-enable the record button once MIN_DURATION has elapsed
                if (elapsedTime >= MIN_DURATION) {
                    recordButton.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        }.start();
    }

    /**
     * Formats as mm:ss of elapsed over total; for example, 12000 ms gives "00:12/00:45".
     */
    private void updateTimerText(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String currentTime = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);

        // The total is worked out on every call: 45000 ms gives 45 s, which is 0 minutes and 45
        // seconds, so "00:45".
        long totalSeconds = MAX_DURATION / 1000;
        long totalMins = totalSeconds / 60;
        totalSeconds = totalSeconds % 60;
        String maxTime = String.format(Locale.getDefault(),
                "%02d:%02d", totalMins, totalSeconds);

        timerTextView.setText(currentTime + "/" + maxTime);
    }

    /**
     * Cancelling the timer stops onFinish from calling stopRecording on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cameraView.destroy();
    }

    /**
     * The camera is closed on pause and reopened in onResume, so it is released while the screen
     * is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!cameraView.isOpened()){
            cameraView.open();
        }
    }

    /**
     * While uploading, back is refused. While recording, more than 11000 ms elapsed stops and
     * uploads, and marks the upload in progress first so repeated presses are refused. Exactly
     * 11000 ms or less asks whether to discard. Otherwise the normal back action runs.
     */
    @Override
    public void onBackPressed() {
        if (isUploadInProgress) {
            Toast.makeText(this, "Video upload is in progress. Please wait...", Toast.LENGTH_SHORT).show();
        } else if (isRecording) {
            if (elapsedTime > 11000) {
                isUploadInProgress = true;
                stopRecording();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("Discard Recording?")
                        .setMessage("Recording duration is less than 11 seconds. Do you want to discard it?")
                        .setPositiveButton("Discard", (d, w) -> {
                            stopRecording();
                            finish();
                        })
                        .setNegativeButton("Continue", null)
                        .show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Failures are only logged, so cleanup never stops the screen from closing; the thumbnail path
     * is rebuilt from outputPath the same way generateThumbnail built it.
     */
    private void deleteVideoAndThumbnailFiles() {
        try {
            // Delete video file
            if (outputPath != null) {
                File videoFile = new File(outputPath);
                if (videoFile.exists()) {
                    boolean deleted = videoFile.delete();
                    Log.d("VideoRecording", "Video file deleted: " + deleted);
                }
            }

            // Delete thumbnail file
            if (outputPath != null) {
                String thumbnailFileName = new File(outputPath).getName().replace(".mp4", ".jpg");
                File thumbnailDir = new File(getExternalCacheDir(), "thumbnails");
                File thumbnailFile = new File(thumbnailDir, thumbnailFileName);
                if (thumbnailFile.exists()) {
                    boolean deleted = thumbnailFile.delete();
                    Log.d("VideoRecording", "Thumbnail file deleted: " + deleted);
                }
            }
        } catch (Exception e) {
            Log.e("VideoRecording", "Error deleting files", e);
        }
    }



}
