/*
 * Wires the FaqActivityView back button to onBackClick with a debouncing listener, and removes
 * that listener on unbind. The constructor has to run before unbind, and unbind can run only once.
 */
package com.prisarel.appui.faq.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class FaqActivityView_ViewBinding implements Unbinder {
  private FaqActivityView target;

  private View backButtonView;

  public FaqActivityView_ViewBinding(final FaqActivityView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tool_bar_back_button, so the view is never null
    // after this line.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
