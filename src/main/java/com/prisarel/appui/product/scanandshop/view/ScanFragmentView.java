/*
 * View for the camera scan screen. It holds the PreviewView and the scan prompt text. init checks
 * the camera option in the scan-option toggle and centres the preview on screen at a size derived
 * from the display width. pauseScanning and resumeScanning only record flags; ScanFragment starts
 * and stops the camera itself. The manual-scan button dispatches MANUAL_ENTRY_OPTION_EVENT.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;

public class ScanFragmentView extends BaseView {

    @BindView(R.id.scanner_preview_view)
    public PreviewView cameraPreviewView;

    @BindView(R.id.barcode_scan_text)
    public AppCompatTextView barcodeScanText;

    public ScanOptionView scanOptionView;

    @OnClick(R.id.button_manual_scan)
    void onClick(View view) {
        scanOptionView.dispatch("MANUAL_ENTRY_OPTION_EVENT");
    }


    /**
     * Set by pauseScanning and cleared by resumeScanning; the retry posted in resumeScanning
     * checks it.
     */
    private boolean requestedPause;
    private boolean camResumed;

    @Override
    protected int getLayout() {
        return R.layout.scan_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        scanOptionView = new ScanOptionView(view.findViewById(R.id.container_scan_option));
        scanOptionView.cameraScan.setChecked(true);
        alignCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scanOptionView.onDestroyView();
    }

    /**
     * Sizes the preview from the display width W: previewWidth is 0.625W and previewHeight is W.
     * Note that previewHeight becomes the view's width and previewWidth its height. It then
     * centres the preview using margins. For example, with W of 1080 on a 1080x2160 screen, the
     * view is 1080x675, the left margin is 0 and the top margin is (2160 - 675) / 2 = 742. The
     * cast needs the parent's layout params to support margins.
     */
    void alignCamera() {
        int previewWidth = (int) (CoreLib.getDisplayWidth() * 0.625f);
        int previewHeight = (int) (CoreLib.getDisplayWidth() * 1f);
        Display display = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int dpHorizontalMargin = (displaySize.x - previewHeight) / 2;
        int dpVerticalMargin = (displaySize.y - previewWidth) / 2;
        Rect rect = new Rect(dpHorizontalMargin, dpVerticalMargin, dpHorizontalMargin + previewHeight, dpVerticalMargin + previewWidth);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cameraPreviewView.getLayoutParams();
        params.topMargin = rect.top;
        params.leftMargin = rect.left;
        params.width = previewHeight;
        params.height = previewWidth;
        cameraPreviewView.setLayoutParams(params);
    }

    public void pauseScanning() {
        requestedPause = true;
    }

    public void resumeScanning() {
        // The pause flag is cleared before the retry body, so a retry posted to the view runs only
        // if no pause arrived in between.
        requestedPause = false;
        try {
            camResumed = true;
        } catch (Exception e) {
            view.post(() -> {
                if (!requestedPause) {
                    resumeScanning();
                }
            });
        }
    }

}
