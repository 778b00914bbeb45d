/*
 * Binds the gallery pager and page indicator of a CarousalView from an inflated view tree, and
 * clears both again on unbind. The constructor writes straight into the target's fields, so it
 * must run on the UI thread after inflation.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.daldelia.arvind.mvp.view.pagerindicator.OverflowViewPagerIndicator;

public class CarousalView_ViewBinding implements Unbinder {
  private CarousalView target;

  @UiThread
  public CarousalView_ViewBinding(CarousalView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is of another type, and the quoted field
    // name goes into that failure message.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.pdp_gallery, "field 'gallery'", DynamicHeightPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicator'", OverflowViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarousalView target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gallery = null;
    target.indicator = null;
  }
}
