/*
 * Main bottom-navigation screen view, whose layout holds a brand logo and name, a tab bar and a
 * ViewPager. The pager is handed to the ProgressView base as the content view, and a
 * CommonEmptyView built on container_empty_view is handed to it as the empty view. init also wraps
 * the store_close_support child in a ContactSupportErrorView, which callers reach through
 * getContactSupportErrorView. The annotated fields are filled by
 * BottomNavActivityView_ViewBinding.
 */
package com.prisarel.appui.bottomnavigation;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.daldelia.arvind.utils.ImageRepositoryUtil;
import com.google.android.material.tabs.TabLayout;

public class BottomNavActivityView extends ProgressView<View, CommonEmptyView> {

  @BindView(R2.id.img_bottom_nav_brand_logo) AppCompatImageView brandLogo;
  @BindView(R2.id.txt_bottom_nav_brand_name) AppCompatTextView brandName;
  @BindView(R2.id.view_pager_bottom_nav) public ViewPager viewPager;
  @BindView(R2.id.tab_layout_bottom_nav) public TabLayout tabLayout;
  @BindView(R2.id.bottom_nav_brand_container) public View bottomNavContainer;
  /**
   * Not bound by annotation; it is built in init after super.init(), from the store_close_support
   * child of the inflated view.
   */
  ContactSupportErrorView contactSupportErrorView;

  @Override protected void init() {
    super.init();
    contactSupportErrorView = new ContactSupportErrorView(view.findViewById(R.id.store_close_support));
  }

  @Override protected int getLayout() {
    return R.layout.bottom_nav_activity_view;
  }

  @Override public View getContentView() {
    return viewPager;
  }

  /**
   * Each call creates a new CommonEmptyView over the same container.
   */
  @Override protected CommonEmptyView getEmptyView() {
    return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
  }

  /**
   * Sets the logo height to the tab height so the logo lines up with the tab bar (for example,
   * tabHeight 56 px makes the logo 56 px tall), loads the logo only for a non-empty URL, and then
   * sets the brand name.
   */
  public void update(String brandNameText, String brandLogoUrl, String accentColor, int tabHeight) {
    ViewGroup.LayoutParams layoutParams = brandLogo.getLayoutParams();
    layoutParams.height = tabHeight;
    brandLogo.setLayoutParams(layoutParams);
    if (brandLogoUrl != null && !brandLogoUrl.isEmpty()) {
      // A null or empty URL skips loading, so whatever image the logo already shows stays in
      // place; while loading, a transparent colour is the placeholder.
      ImageRepositoryUtil.loadImageImediateToFit(getContentView().getContext(), brandLogoUrl, R.color.transparent,
          brandLogo);
    }
    brandName.setText(brandNameText);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  public ContactSupportErrorView getContactSupportErrorView() {
    return contactSupportErrorView;
  }
}
