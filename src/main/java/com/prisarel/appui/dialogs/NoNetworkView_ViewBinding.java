/*
 * Connects NoNetworkView's annotated field and click handler to views in the inflated layout, and
 * releases them again on unbind.
 */
package com.prisarel.appui.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class NoNetworkView_ViewBinding implements Unbinder {
  private NoNetworkView target;

  private View retryButton;

  public NoNetworkView_ViewBinding(final NoNetworkView target, View source) {
    this.target = target;

    View view;
    // Both lookups are required: ButterKnife throws if the layout lacks either id, and the message
    // names the field or method.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.connection_status_text, "field 'statusText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetry'");
    retryButton = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap sends one
    // retry event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    NoNetworkView target = this.target;
    // A second unbind fails fast, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
