/*
 * Fills the annotated fields of BottomNavActivityView with views found by id in the source view,
 * after the ProgressView binding has bound its own fields. unbind reverses this, clearing the
 * subclass fields before calling the superclass unbind. A second unbind throws
 * IllegalStateException.
 */
package com.prisarel.appui.bottomnavigation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BottomNavActivityView_ViewBinding extends ProgressView_ViewBinding {
  /**
   * Set to null once bindings are cleared; this is how a repeated unbind is detected.
   */
  private BottomNavActivityView target;

  @UiThread
  public BottomNavActivityView_ViewBinding(BottomNavActivityView target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // so the layout must contain all five ids.
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.img_bottom_nav_brand_logo, "field 'brandLogo'", AppCompatImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.txt_bottom_nav_brand_name, "field 'brandName'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_bottom_nav, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_bottom_nav, "field 'tabLayout'", TabLayout.class);
    // Bound as a plain View, because no specific type is needed.
    target.bottomNavContainer = Utils.findRequiredView(source, R.id.bottom_nav_brand_container, "field 'bottomNavContainer'");
  }

  @Override
  public void unbind() {
    BottomNavActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandLogo = null;
    target.brandName = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.bottomNavContainer = null;

    // The superclass unbind runs last, after the subclass fields are cleared.
    super.unbind();
  }
}
