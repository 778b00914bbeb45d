/*
 * Looks up the two option buttons of a ScanOptionView by id in a source view and assigns them to
 * its fields. unbind clears both fields again.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ScanOptionView_ViewBinding implements Unbinder {
  private ScanOptionView target;

  public ScanOptionView_ViewBinding(ScanOptionView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. Both
    // buttons must therefore exist in the source view.
    target.cameraScan = Utils.findRequiredViewAsType(source, R.id.button_camera_scan, "field 'cameraScan'", AppCompatCheckedTextView.class);
    target.manualScan = Utils.findRequiredViewAsType(source, R.id.button_manual_scan, "field 'manualScan'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    ScanOptionView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraScan = null;
    target.manualScan = null;
  }
}
