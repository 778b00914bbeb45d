/*
 * Binds CalendarView's date label and routes overlay clicks to onClick. The divider is not bound
 * here, because CalendarView finds it itself in init. Only the overlay view is kept, so unbind can
 * detach its listener.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class CalendarView_ViewBinding implements Unbinder {
  private CalendarView target;

  private View overlayView;

  @UiThread
  public CalendarView_ViewBinding(final CalendarView target, View source) {
    this.target = target;

    View view;
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    // Required lookup for the click only; no field holds the overlay.
    view = Utils.findRequiredView(source, R.id.overlay, "method 'onClick'");
    overlayView = view;
    // Debounced, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;

    overlayView.setOnClickListener(null);
    overlayView = null;
  }
}
