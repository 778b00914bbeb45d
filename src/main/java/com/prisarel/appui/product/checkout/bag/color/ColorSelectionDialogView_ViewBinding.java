/*
 * Connects a ColorSelectionDialogView to its inflated layout. The constructor finds four views by
 * id, stores them in the view's fields and attaches a debounced click listener to the done button
 * that calls onDone. unbind reverses this by clearing those fields and the listener, and it works
 * only once per binding.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ColorSelectionDialogView_ViewBinding implements Unbinder {
  private ColorSelectionDialogView target;

  private View doneClickView;

  @UiThread
  public ColorSelectionDialogView_ViewBinding(ColorSelectionDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the source or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.colorList = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'colorList'", RecyclerView.class);
    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeList'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.size_select_error_message, "field 'errorView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cta_done, "method 'onDone'");
    // Kept here because the target has no field for the done button, and unbind needs it to remove
    // the listener.
    doneClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends the done event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorSelectionDialogView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorList = null;
    target.sizeList = null;
    target.errorView = null;
    target.title = null;

    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
