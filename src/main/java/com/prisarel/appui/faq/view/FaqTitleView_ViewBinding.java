/*
 * Binds the text view of FaqTitleView and, when the tile has a main_layout, routes its debounced
 * clicks to onClick. text_view is required but main_layout is optional, so the listener is set and
 * cleared only when that view exists.
 */
package com.prisarel.appui.faq.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class FaqTitleView_ViewBinding implements Unbinder {
  private FaqTitleView target;

  private View mainLayoutView;

  public FaqTitleView_ViewBinding(final FaqTitleView target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", AppCompatTextView.class);
    // Plain findViewById returns null on tiles without main_layout, which matches the Optional
    // click handler.
    view = source.findViewById(R.id.main_layout);
    if (view != null) {
      mainLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    FaqTitleView target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    if (mainLayoutView != null) {
      mainLayoutView.setOnClickListener(null);
      mainLayoutView = null;
    }
  }
}
