/*
 * Holds the RecyclerView inflated from bottom_nav_fragment_view, which BottomNavFragment fills
 * with the page's child items.
 */
package com.prisarel.appui.bottomnavigation;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;

public class BottomNavFragmentView extends BaseView {

  @BindView(R2.id.bottom_nav_recycler_view) RecyclerView recyclerView;

  @Override
  protected int getLayout() {
    return R.layout.bottom_nav_fragment_view;
  }

}
