/*
 * Binds the contactSupport text view of ContactSupportErrorView and attaches a debouncing click
 * listener that calls onClickContactSupport. unbind clears the field, removes the listener and
 * drops the target. A second unbind throws IllegalStateException.
 */
package com.prisarel.appui.bottomnavigation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ContactSupportErrorView_ViewBinding implements Unbinder {
  private ContactSupportErrorView target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View contactSupportView;

  @UiThread
  public ContactSupportErrorView_ViewBinding(final ContactSupportErrorView target, View source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the click binding; the description string
    // is used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.contact_support_txt, "field 'contactSupport' and method 'onClickContactSupport'");
    target.contactSupport = Utils.castView(view, R.id.contact_support_txt, "field 'contactSupport'", AppCompatTextView.class);
    contactSupportView = view;
    // The debouncing listener ignores taps that arrive too quickly after one another, so a double
    // tap dispatches only one support event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickContactSupport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSupportErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactSupport = null;

    // Removing the listener releases its reference to the target view.
    contactSupportView.setOnClickListener(null);
    contactSupportView = null;
  }
}
