/*
 * Binds MultiLevelAdapter.ViewHolder to its row layout. The constructor fills the label, toggle
 * and divider fields and routes clicks on the container view to the holder's `onClick` through a
 * debouncing listener. `unbind` clears those fields, removes the click listener and can run only
 * once.
 */
package com.prisarel.appui.categorymenu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class MultiLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiLevelAdapter.ViewHolder target;

  private View viewContainer;

  @UiThread
  public MultiLevelAdapter$ViewHolder_ViewBinding(final MultiLevelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'label'", AppCompatTextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", AppCompatImageView.class);
    // Looked up without the required check, so rows whose layout has no divider leave this field
    // null; the adapter checks for that.
    target.divider = source.findViewById(R.id.divider);
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    // Kept so that unbind can detach the click listener from the same view.
    viewContainer = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps toggles a node at most
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLevelAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.toggle = null;
    target.divider = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
