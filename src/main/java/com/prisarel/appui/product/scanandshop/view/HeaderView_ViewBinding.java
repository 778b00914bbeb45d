/*
 * Binds the header's title field and its back and help click listeners to a HeaderView. unbind
 * sets the title to null, removes both listeners and throws on a second call. Subclass bindings
 * call this constructor first and call unbind last.
 */
package com.prisarel.appui.product.scanandshop.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  private View buttonBackView;

  private View buttonHelpView;

  @UiThread
  public HeaderView_ViewBinding(final HeaderView target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an AppCompatTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.text_tool_bar_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "method 'onHelpClick'");
    buttonHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the field can be cleared before the target's title is set to null.
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    buttonHelpView.setOnClickListener(null);
    buttonHelpView = null;
  }
}
