/*
 * Connects the save-address button in a ButtonView row to ButtonView.onClick through a debouncing
 * click listener, and removes that connection on unbind.
 */
package com.prisarel.appui.i18n.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class InputFieldAdapter$ButtonView_ViewBinding implements Unbinder {
  private InputFieldAdapter.ButtonView target;

  private View saveAddressButton;

  public InputFieldAdapter$ButtonView_ViewBinding(final InputFieldAdapter.ButtonView target,
      View source) {
    this.target = target;

    // findRequiredView throws if the inflated row has no save_address_button; the text passed in
    // names the method that is being bound.
    saveAddressButton = Utils.findRequiredView(source, R.id.save_address_button, "method 'onClick'");
    saveAddressButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails at once because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveAddressButton.setOnClickListener(null);
    saveAddressButton = null;
  }
}
