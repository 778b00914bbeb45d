/*
 * Binds the empty bag view. The constructor assigns the required image view and wires a debounced
 * click on the scan button to the view's onClick. unbind nulls the target, the field and the
 * listener, and a second unbind call throws IllegalStateException.
 */
package com.prisarel.appui.product.checkout.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class BagEmptyView_ViewBinding implements Unbinder {
  private BagEmptyView target;

  /**
   * Kept only so unbind can detach the scan button's listener.
   */
  private View scanButtonView;

  public BagEmptyView_ViewBinding(BagEmptyView target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_bag_empty, "field 'imageView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.button_scan_cta, "method 'onClick'");
    scanButtonView = view;
    // The debounced listener drops rapid repeat taps, so one tap sends one launch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BagEmptyView target = this.target;
    // The target doubles as the bound flag: once it is null, a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching the listener stops the button from calling back into the released view.
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
