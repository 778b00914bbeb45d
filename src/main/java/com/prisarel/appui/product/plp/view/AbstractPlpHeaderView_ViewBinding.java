/*
 * Connects the header's filter and sort checkboxes to its click methods and undoes that in unbind.
 * Each view is looked up in the source view and wired only if present, matching the optional
 * bindings, and clicks pass through a debouncing listener.
 */
package com.prisarel.appui.product.plp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prisarel.appui.R;

public class AbstractPlpHeaderView_ViewBinding implements Unbinder {
  private AbstractPlpHeaderView target;

  private View checkboxFilterView;

  private View checkboxSortView;

  public AbstractPlpHeaderView_ViewBinding(AbstractPlpHeaderView target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.checkbox_filter);
    if (view != null) {
      checkboxFilterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFilterClick();
        }
      });
    }
    view = source.findViewById(R.id.checkbox_sort);
    if (view != null) {
      checkboxSortView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSortClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Null checks are needed because a view missing from the layout was never stored or given a
    // listener.
    if (checkboxFilterView != null) {
      checkboxFilterView.setOnClickListener(null);
      checkboxFilterView = null;
    }
    if (checkboxSortView != null) {
      checkboxSortView.setOnClickListener(null);
      checkboxSortView = null;
    }
  }
}
