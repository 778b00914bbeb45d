/*
 * Binds ClosableTitleView to its layout. The title and done button are optional, while the close
 * button is required and the constructor throws without it. Click listeners are debounced, and
 * only views that got a listener are kept for unbind.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ClosableTitleView_ViewBinding implements Unbinder {
  private ClosableTitleView target;

  private View doneButtonView;

  private View closeButtonView;

  @UiThread
  public ClosableTitleView_ViewBinding(final ClosableTitleView target, View source) {
    this.target = target;

    View view;
    // Optional lookup: title stays null when the layout lacks title_text, and setTitle would then
    // fail.
    target.title = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'title'", AppCompatTextView.class);
    // Plain lookup that may return null, so the done button is optional. A listener is attached
    // only when it was found.
    view = source.findViewById(R.id.done_button);
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", AppCompatTextView.class);
    if (view != null) {
      doneButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDoneClick();
        }
      });
    }
    // Required lookup: a layout without close_button makes binding throw.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosableTitleView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.doneButton = null;

    // Mirrors the optional binding: doneButtonView is set only when the button existed.
    if (doneButtonView != null) {
      doneButtonView.setOnClickListener(null);
      doneButtonView = null;
    }
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
