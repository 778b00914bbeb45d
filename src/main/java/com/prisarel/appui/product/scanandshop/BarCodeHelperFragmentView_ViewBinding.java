/*
 * Butter Knife binding that finds the required help image view in the source view and assigns it
 * to the target's imageView field.
 */
package com.prisarel.appui.product.scanandshop;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class BarCodeHelperFragmentView_ViewBinding implements Unbinder {
  private BarCodeHelperFragmentView target;

  public BarCodeHelperFragmentView_ViewBinding(BarCodeHelperFragmentView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.helper_image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BarCodeHelperFragmentView target = this.target;
    // A second unbind throws, because the first unbind already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference so the target no longer holds the released layout.
    target.imageView = null;
  }
}
