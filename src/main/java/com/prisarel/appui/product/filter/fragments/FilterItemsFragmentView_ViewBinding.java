/*
 * Binds the title text and item list of the filter group view to their views by id, failing if
 * either view is missing or of the wrong type, and clears both fields on unbind.
 */
package com.prisarel.appui.product.filter.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class FilterItemsFragmentView_ViewBinding implements Unbinder {
  private FilterItemsFragmentView target;

  public FilterItemsFragmentView_ViewBinding(FilterItemsFragmentView target, View source) {
    this.target = target;

    target.filterItemsList = Utils.findRequiredViewAsType(source, R.id.list_filter_items, "field 'filterItemsList'", RecyclerView.class);
    target.filterItemsTitle = Utils.findRequiredViewAsType(source, R.id.text_filter_item_title, "field 'filterItemsTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FilterItemsFragmentView target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterItemsList = null;
    target.filterItemsTitle = null;
  }
}
