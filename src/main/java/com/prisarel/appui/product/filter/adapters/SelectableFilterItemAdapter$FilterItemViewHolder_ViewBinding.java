/*
 * Binds a filter row holder to its layout. The constructor finds the required title view, stores
 * it in the holder as a CheckedTextView, and routes its clicks to the holder's onClick; unbind
 * undoes both steps. The view is also kept in its own field, so unbind can still detach the click
 * listener after the holder's reference has been cleared.
 */
package com.prisarel.appui.product.filter.adapters;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public final class SelectableFilterItemAdapter$FilterItemViewHolder_ViewBinding implements Unbinder {
  private SelectableFilterItemAdapter.FilterItemViewHolder target;

  private View filterItemView;

  public SelectableFilterItemAdapter$FilterItemViewHolder_ViewBinding(final SelectableFilterItemAdapter.FilterItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_item_title, "field 'filterItemText' and method 'onClick'");
    target.filterItemText = Utils.castView(view, R.id.filter_item_title, "field 'filterItemText'", CheckedTextView.class);
    filterItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectableFilterItemAdapter.FilterItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterItemText = null;

    filterItemView.setOnClickListener(null);
    filterItemView = null;
  }
}
