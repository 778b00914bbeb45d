/*
 * Binds the preview view and prompt text of a ScanFragmentView, and routes manual-scan button taps
 * to onClick together with the tapped view. unbind sets both fields to null, removes the listener
 * and throws if called again.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ScanFragmentView_ViewBinding implements Unbinder {
  private ScanFragmentView target;

  private View buttonManualScanView;

  @UiThread
  public ScanFragmentView_ViewBinding(final ScanFragmentView target, View source) {
    this.target = target;

    View view;
    // Required typed lookups: a missing id or a view of the wrong type throws here, at bind time.
    target.cameraPreviewView = Utils.findRequiredViewAsType(source, R.id.scanner_preview_view, "field 'cameraPreviewView'", PreviewView.class);
    target.barcodeScanText = Utils.findRequiredViewAsType(source, R.id.barcode_scan_text, "field 'barcodeScanText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_manual_scan, "method 'onClick'");
    buttonManualScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work, so a second unbind fails instead of dereferencing fields that are
    // already null.
    this.target = null;

    target.cameraPreviewView = null;
    target.barcodeScanText = null;

    buttonManualScanView.setOnClickListener(null);
    buttonManualScanView = null;
  }
}
