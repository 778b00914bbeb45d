/*
 * Connects the help and camera-scan buttons in the inflated layout to
 * BarcodeManualEntryView.onHelp and onClick, after the superclass has bound the header. Both use
 * debounced click listeners. unbind removes these two listeners before delegating to the header
 * binding, and throws if called a second time.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class BarcodeManualEntryView_ViewBinding extends HeaderView_ViewBinding {
  private BarcodeManualEntryView target;

  private View helpCtaSecondaryView;

  private View buttonCameraScanView;

  @UiThread
  public BarcodeManualEntryView_ViewBinding(BarcodeManualEntryView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.help_cta_secondary, "method 'onHelp'");
    helpCtaSecondaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_camera_scan, "method 'onClick'");
    buttonCameraScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared first, so a repeated unbind fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    helpCtaSecondaryView.setOnClickListener(null);
    helpCtaSecondaryView = null;
    buttonCameraScanView.setOnClickListener(null);
    buttonCameraScanView = null;

    // Called last, so the header bindings are released after this class's own.
    super.unbind();
  }
}
