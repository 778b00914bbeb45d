/*
 * Attaches the InputFieldView's text input layout by id and clears it again on unbind.
 */
package com.prisarel.appui.i18n.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.google.android.material.textfield.TextInputLayout;

public class InputFieldView_ViewBinding implements Unbinder {
  private InputFieldView target;

  @UiThread
  public InputFieldView_ViewBinding(InputFieldView target, View source) {
    this.target = target;

    // Fails with the field description if the layout is missing or is not a TextInputLayout.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputFieldView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
  }
}
