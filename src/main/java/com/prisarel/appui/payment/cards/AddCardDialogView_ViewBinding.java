/*
 * Binds the form holder and save button of AddCardDialogView from the inflated layout. It routes
 * save-button clicks to onDoneClick, and unbind detaches them again.
 */
package com.prisarel.appui.payment.cards;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;

public class AddCardDialogView_ViewBinding extends ProgressView_ViewBinding {
  private AddCardDialogView target;

  private View saveButtonView;

  public AddCardDialogView_ViewBinding(AddCardDialogView target, View source) {
    super(target, source);

    this.target = target;

    target.cardHolder = Utils.findRequiredView(source, R.id.form_holder, "field 'cardHolder'");
    View view = Utils.findRequiredView(source, R.id.save_address_button, "field 'saveButton' and method 'onDoneClick'");
    target.saveButton = Utils.castView(view, R.id.save_address_button, "field 'saveButton'", AppCompatButton.class);
    saveButtonView = view;
    // A debouncing listener prevents rapid repeat taps from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialogView target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;
    target.saveButton = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
