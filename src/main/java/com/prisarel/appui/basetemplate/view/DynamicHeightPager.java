/*
 * ViewPager subclass whose onMeasure only delegates to ViewPager. Its height therefore follows the
 * measure spec as the stock pager does, not the height of its pages.
 */
package com.prisarel.appui.basetemplate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class DynamicHeightPager extends ViewPager {

  public DynamicHeightPager(Context context) {
    super(context);
  }

  public DynamicHeightPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Public and mutable, and never read or written inside this class.
   */
  public int mCurrentAnalyticsIndex;
}
