/*
 * Binds RegExView's TextInputLayout by id under a source view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegExView_ViewBinding implements Unbinder {
  private RegExView target;

  @UiThread
  public RegExView_ViewBinding(RegExView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextInputLayout.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegExView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
  }
}
