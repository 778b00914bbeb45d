/*
 * Binds a group row's title and selection bar and routes title clicks to the holder's onClick.
 * unbind clears both fields and the listener, and may run only once.
 */
package com.prisarel.appui.product.filter.adapters;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class FilterGroupListAdapter$FilterGroupViewHolder_ViewBinding implements Unbinder {
  private FilterGroupListAdapter.FilterGroupViewHolder target;

  private View titleView;

  public FilterGroupListAdapter$FilterGroupViewHolder_ViewBinding(
      FilterGroupListAdapter.FilterGroupViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_category_title, "field 'tilte' and method 'onClick'");
    // Fails at bind time if the title is not a CheckedTextView.
    target.tilte = Utils.castView(view, R.id.filter_category_title, "field 'tilte'", CheckedTextView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    titleView = view;
    // ButterKnife's debouncing listener drops repeat clicks in quick succession, so rapid taps
    // don't send a burst of group events.
    view.setOnClickListener(new DebouncingOnClickListener(){

      @Override public void doClick(View targetView) {
        target.onClick();
      }
    });
    target.selectionIndicator = Utils.findRequiredView(source, R.id.filter_category_selection_bar, "field 'selectionIndicator'");
  }

  @Override public void unbind() {
    FilterGroupListAdapter.FilterGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilte = null;
    target.selectionIndicator = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
