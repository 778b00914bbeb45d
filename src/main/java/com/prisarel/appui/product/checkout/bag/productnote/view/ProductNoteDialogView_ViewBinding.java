/*
 * Binds ProductNoteDialogView's label, done button and note input to views by id, and routes
 * done-button taps through a debounced listener to updateProductNote. unbind clears the three
 * fields and removes the listener, and it can run only once.
 */
package com.prisarel.appui.product.checkout.bag.productnote.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.google.android.material.textfield.TextInputLayout;

public class ProductNoteDialogView_ViewBinding implements Unbinder {
  private ProductNoteDialogView target;

  private View doneCtaClickView;

  @UiThread
  public ProductNoteDialogView_ViewBinding(ProductNoteDialogView target, View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.add_note_text, "field 'label'", TextView.class);
    // The done button is looked up once and used twice, as the doneCta field and as the click
    // source, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneCta' and method 'updateProductNote'");
    target.doneCta = Utils.castView(view, R.id.done_button, "field 'doneCta'", TextView.class);
    // Kept separately so unbind can still reach the button after it nulls the target's doneCta.
    doneCtaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProductNote(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.enter_note, "field 'text'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNoteDialogView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.doneCta = null;
    target.text = null;

    // Removing the listener keeps later taps from reaching a target whose fields are already null.
    doneCtaClickView.setOnClickListener(null);
    doneCtaClickView = null;
  }
}
