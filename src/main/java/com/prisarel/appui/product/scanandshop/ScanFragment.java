/*
 * Shows a back-camera preview and feeds each frame to an ML Kit barcode scanner limited to Code
 * 128 and EAN-13, then acts on the first barcode found. startCamera gets the ProcessCameraProvider
 * asynchronously and binds a Preview and an ImageAnalysis use case to the view lifecycle.
 * pauseScanning unbinds every use case, and resumeScanning starts the camera again, so both use
 * cases are rebuilt on each resume. A valid scan pauses the camera and dispatches a DONE_EVENT
 * carrying the raw value through the shared dispatcher. In reverse mode, a value that fails the
 * remotely configured regex opens a blocking alert instead. Between onResume and onPause the
 * fragment listens for RESUME_SCAN events, and onUnbindView releases the scanner client and the
 * analysis thread.
 */
package com.prisarel.appui.product.scanandshop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.product.scanandshop.view.ScanFragmentView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanFragment extends MVFragment<ScanFragmentView, ScanAndShopArgument, Navigator> {
    /**
     * Request code that ties the camera permission request in hasCameraPermission to its result in
     * onRequestPermissionsResult.
     */
    private static final int ZBAR_CAMERA_PERMISSION = 1;
    private static final String TAG = "TAG";

    @Override
    public Class<ScanFragmentView> getViewClass() {
        return ScanFragmentView.class;
    }

    /**
     * True while the invalid-value alert is on screen, so onResume does not restart the camera
     * underneath it. Cleared when the alert's OK button is pressed or when the alert fails to
     * show.
     */
    boolean isAlertDialogOpened = false;
    /**
     * Assigned only when the future from ProcessCameraProvider.getInstance completes in
     * startCamera. It is null until then, which pauseScanning checks before calling unbindAll.
     */
    ProcessCameraProvider processCameraProvider;
    CameraSelector cameraSelector;
    /**
     * Event type that, when dispatched while this fragment is registered in onResume, restarts the
     * camera through onEvent.
     */
    public static final String RESUME_SCAN = "RESUME_SCAN";
    Preview cameraPreview;
    ImageAnalysis imageAnalysis;
    /**
     * Created lazily in bindInputAnalyser and reused across resumes. onUnbindView closes it and
     * sets it to null, so the next bind creates a fresh client.
     */
    BarcodeScanner barcodeClient;
    /**
     * Same lifecycle as barcodeClient: created once on first bind, then shut down and set to null
     * in onUnbindView.
     */
    ExecutorService analysisExecutor;

    @Override
    protected void onBindView() {
        // The boolean result is ignored. On denial this only raises the system permission request,
        // and the camera is still started from onResume.
        hasCameraPermission();
        if (getComponentArgument().getScanTitle() != null) {
            getview().barcodeScanText.setText(getComponentArgument().getScanTitle());
        }
        // Built once here and shared by both bind methods, so preview and analysis always use the
        // back lens.
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        if (getComponentArgument().isStopManualEntry()) {
            getview().scanOptionView.hideManualScan();
        }
    }

    /**
     * Builds a Preview matched to the display's current rotation, attaches it to the preview
     * view's surface and binds it to the view lifecycle owner. Requires processCameraProvider to
     * be set and the preview view to be attached, because getDisplay is dereferenced. Binding
     * errors are logged, not rethrown, so a failed preview does not stop bindInputAnalyser from
     * running next.
     */
    private void bindCameraPreview() {
        cameraPreview = new Preview.Builder()
                .setTargetRotation(getview().cameraPreviewView.getDisplay().getRotation())
                .build();
        cameraPreview.setSurfaceProvider(getview().cameraPreviewView.getSurfaceProvider());
        try {
            processCameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, cameraPreview);
        } catch (IllegalStateException e) {
            Log.e(TAG, (e.getMessage() != null) ? e.getMessage() : "IllegalStateException");
        } catch (IllegalArgumentException e) {
            Log.e(TAG, (e.getMessage() != null) ? e.getMessage() : "IllegalArgumentException");
        }
    }

    private void bindInputAnalyser() {
        BarcodeScannerOptions barcodeOptions = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_CODE_128, Barcode.FORMAT_EAN_13)
                .build();
        if (barcodeClient == null) {
            barcodeClient = BarcodeScanning.getClient(barcodeOptions);
        }
        // Local copy captured by the analyzer lambda, so frames already queued keep using this
        // client even after the field is set to null.
        BarcodeScanner barcodeScanner = barcodeClient;// processor
        // for
        // barcode
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetRotation(getview().cameraPreviewView.getDisplay().getRotation())
                .build();
        if (analysisExecutor == null) {
            analysisExecutor = Executors.newSingleThreadExecutor();
        }
        // The single-thread executor runs frame analysis one frame at a time, off the main thread.
        imageAnalysis.setAnalyzer(analysisExecutor, imageProxy -> processImageProxy(barcodeScanner, imageProxy));
        try {
            processCameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, imageAnalysis);
        } catch (IllegalStateException e) {
            Log.e(TAG, (e.getMessage() != null) ? e.getMessage() : "IllegalStateException");
        } catch (IllegalArgumentException e) {
            Log.e(TAG, (e.getMessage() != null) ? e.getMessage() : "IllegalArgumentException");
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void processImageProxy(BarcodeScanner barcodeScanner, ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        // Fails fast with a NullPointerException when the proxy carries no backing Image.
        Objects.requireNonNull(image);
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo()
                .getRotationDegrees());
        barcodeScanner.process(inputImage)
                .addOnSuccessListener(barcodes -> {
                    if (!barcodes.isEmpty()) {
                        handleScanResult(barcodes.get(0));
                    }
                })
                .addOnFailureListener(e -> Log.e(TAG, (e.getMessage() != null) ? e.getMessage() : e.toString()))
                .addOnCompleteListener(task -> imageProxy.close());
    }

    /**
     * Returns true when CAMERA is already granted. Otherwise it asks for the permission under
     * ZBAR_CAMERA_PERMISSION and returns false; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean hasCameraPermission() {
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String[] permStr = {Manifest.permission.CAMERA};
            requestPermissions(permStr, ZBAR_CAMERA_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onEvent(Event event) {
        // Only RESUME_SCAN is handled here; every other event type goes to MVFragment.
        if (event.getType().equals(RESUME_SCAN)) {
            resumeScanning();
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ZBAR_CAMERA_PERMISSION:
                // An empty result array, which occurs when the request is interrupted, counts as a
                // denial and shows the barcode error toast. A grant takes no action here.
                if (!(grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getActivity(), CoreLib.getAppContext()
                                    .getResources()
                                    .getString(R.string.barcode_error),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Picks one of three outcomes. A null or empty value finishes the activity. In reverse mode, a
     * value the regex rejects opens the alert. Anything else is dispatched as a result. For
     * example, with reverse on and a regex of "\\d{10}", "ABC" opens the alert and "1234567890" is
     * dispatched.
     */
    public void handleScanResult(Barcode rawResult) {

        if (isValidResult(rawResult)) {
            if (shouldShowAlert(rawResult)) {
                showAlertDialog(rawResult.getRawValue());
            } else {
                handleValidScan(rawResult.getRawValue());
            }
        } else {
            handleInvalidScan();
        }
    }

    private boolean isValidResult(Barcode rawResult) {
        return rawResult != null && rawResult.getRawValue() != null && !rawResult.getRawValue().isEmpty();
    }

    private boolean shouldShowAlert(Barcode rawResult) {
        // Outside reverse mode, any non-empty value is accepted without consulting the regex.
        return getComponentArgument().isReverse() && !isValidBarcode(rawResult.getRawValue());
    }

    /**
     * Pauses the camera before showing the dialog so no further frames reach handleScanResult
     * while it is open. Because the dialog is not cancelable, only OK resumes scanning. If
     * building or showing the dialog throws, the flag is rolled back and scanning resumes at once.
     */
    private void showAlertDialog(String rawValue) {
        pauseScanning();
        isAlertDialogOpened = true;
        try {
            SkuListUtils.getAlertBuilder(requireContext())
                    .setMessage(getString(R.string.scanned_value_error, rawValue))
                    .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                        resumeScanning();
                        isAlertDialogOpened = false;
                        dialog.dismiss();
                    })
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            resumeScanning();
            isAlertDialogOpened = false;
        }
    }

    /**
     * Pauses first so later frames cannot dispatch a second DONE_EVENT. The bundle carries Input
     * set to 1, and the raw value is put under EVENT_ARGUMENTS in the event's extras.
     */
    private void handleValidScan(String rawValue) {
        pauseScanning();
        Bundle arguments = new Bundle();
        CoreEvent event = new CoreEvent("DONE_EVENT", arguments);
        arguments.putInt("Input", 1);
        event.getmExtra()
                .putString("EVENT_ARGUMENTS", rawValue);
        CoreLib.getmDispatcher()
                .dispatchEvent(event);
    }

    /**
     * Reached for a null or empty raw value. It shows a toast, then finishes the host activity.
     * requireNonNull throws if the fragment is detached.
     */
    private void handleInvalidScan() {
        Toast.makeText(getActivity(), getString(R.string.working_on_it), Toast.LENGTH_SHORT)
                .show();
        Objects.requireNonNull(getActivity())
                .finish();
    }

    /**
     * Compiles the remote-config regex on every call. matches() needs the whole value to match, so
     * a pattern of "R\\d+" accepts "R12" but rejects "xR12".
     */
    private boolean isValidBarcode(String rawValue) {
        Pattern pattern = Pattern.compile(RemoteConfigManager.getInstance().getReturnRegex());
        Matcher matcher = pattern.matcher(rawValue);

        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * The listener runs on the main executor, so both bind methods run on the UI thread. An
     * exception from the future or from binding is logged, and the camera stays unbound.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> {
            try {
                processCameraProvider = cameraProviderFuture.get();
                bindCameraPreview();
                bindInputAnalyser();
            } catch (Exception e) {
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    @Override
    public void onPause() {
        // Unbinds the camera before the superclass pause. Removing the listener afterwards means
        // RESUME_SCAN is ignored until the next onResume.
        pauseScanning();
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(RESUME_SCAN, this);
    }

    private void pauseScanning() {
        // Skipped entirely once the view is gone. The provider check covers a pause that arrives
        // before startCamera's future has completed.
        if (getview() != null) {
            if (processCameraProvider != null) {
                processCameraProvider.unbindAll();
            }
            getview().pauseScanning();
        }
    }

    private void resumeScanning() {
        if (getview() != null) {
            // Each call fetches the provider and binds new Preview and ImageAnalysis instances;
            // pauseScanning's unbindAll is what clears the previous ones.
            startCamera();
            getview().resumeScanning();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaves the camera off if the alert was open when the fragment paused; the alert's OK
        // button resumes it instead.
        if (!isAlertDialogOpened) {
            resumeScanning();
        }
        ((AbstractScanActivity) getActivity()).getview()
                .toggleHeader(true);
        CoreLib.getmDispatcher().addEventListener(RESUME_SCAN, this);
        nowAnalytics();
    }

    /**
     * Chooses the screen name by the argument id, ignoring case; a null id falls through to the
     * last branch. For example, id "scan_v2" logs Return_RTO_Scan, and a null id with reverse on
     * logs rev_cam.
     */
    void nowAnalytics() {
        if (getComponentArgument().getId() != null && getComponentArgument().getId().equalsIgnoreCase("SCAN_V2")) {
            NowAnalytics.getInstance().logScreenView("Return_RTO_Scan", null);
        } else if (getComponentArgument().getId() != null && getComponentArgument().getId().equalsIgnoreCase("MANIFEST_CONSIGNMENT_SCAN")) {
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_SCAN_PAGE__VIEW, null);
        } else {
            NowAnalytics.getInstance().logScreenView(getComponentArgument().isReverse() ? "rev_cam" : "scan_cam", null);
        }
    }

    @Override
    protected void onUnbindView() {
        // Closes the detector and stops the analysis thread, then nulls both so the next
        // bindInputAnalyser creates new ones.
        if (barcodeClient != null) {
            barcodeClient.close();
            barcodeClient = null;
        }
        if (analysisExecutor != null) {
            analysisExecutor.shutdown();
            analysisExecutor = null;
        }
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
    protected boolean hasOptionMenu() {
        return false;
    }

    /**
     * Returns true for the volume, camera and focus keys and false for every other key. What the
     * return value does depends on the host that calls this method.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_CAMERA
                || keyCode == KeyEvent.KEYCODE_FOCUS;
    }
}
