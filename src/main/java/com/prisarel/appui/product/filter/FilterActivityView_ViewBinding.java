/*
 * Binds the group list and pager of a FilterActivityView after the base binding, and releases them
 * on unbind.
 */
package com.prisarel.appui.product.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView_ViewBinding;

public class FilterActivityView_ViewBinding extends ClosableTitleView_ViewBinding {
  private FilterActivityView target;

  public FilterActivityView_ViewBinding(FilterActivityView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws at bind time when an id is missing or has another view type.
    target.filterGroupList = Utils.findRequiredViewAsType(source, R.id.filter_groups, "field 'filterGroupList'", RecyclerView.class);
    target.filterPager = Utils.findRequiredViewAsType(source, R.id.filter_pager, "field 'filterPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FilterActivityView target = this.target;
    // target is nulled by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterGroupList = null;
    target.filterPager = null;

    super.unbind();
  }
}
