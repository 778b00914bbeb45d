/*
 * Pager adapter that creates one BottomNavFragment per BottomNavItemTransform, passing the item
 * under "COMPONENT_ARGUMENTS". Page titles come from item names. getTabView builds a custom tab
 * showing the item's icon, its name, a badge count read from user preferences, and an equal share
 * of the screen width. Because getItemPosition returns POSITION_NONE, a call to updateDataSet
 * makes the pager drop and rebuild every page for the new list.
 */
package com.prisarel.appui.bottomnavigation;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prisarel.appui.R;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.bottomnavigation.view.NavChildItemView;
import com.daldelia.arvind.CoreLib;

import java.util.List;

public class BottomNavTabAdapter extends FragmentStatePagerAdapter{

  /**
   * May be null; getCount then reports 0, so the pager asks for no pages.
   */
  List<BottomNavItemTransform> mList;

  public BottomNavTabAdapter(FragmentManager fm, List<BottomNavItemTransform> list) {
    super(fm);
    mList = list;
  }

  public List<BottomNavItemTransform> getmList() {
    return mList;
  }

  /**
   * Always creates a new fragment; the pager calls this only for positions below getCount.
   */
  @Override public Fragment getItem(int position) {
    Fragment fragment = new BottomNavFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("COMPONENT_ARGUMENTS", mList.get(position));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getCount() {
    if (mList != null) {
      return mList.size();
    } else {
      return 0;
    }
  }

  @Override public CharSequence getPageTitle(int position) {
    return mList.get(position).getName();
  }

  @Override public Parcelable saveState() {
    // Page state is not saved; an empty bundle is returned
    return new Bundle();
  }

  @Override public void restoreState(Parcelable state, ClassLoader loader) {
    super.restoreState(state, loader);
  }

  /**
   * Reporting every page as gone forces all fragments to be recreated on notifyDataSetChanged, so
   * pages always reflect the current list.
   */
  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * Stores the given list reference and then notifies, which, together with POSITION_NONE,
   * rebuilds all pages.
   */
  public void updateDataSet(List<BottomNavItemTransform> itemTransformList) {
    mList = itemTransformList;
    notifyDataSetChanged();
  }

  public View getTabView(int position, ViewGroup parent) {
    NavChildItemView itemView = new NavChildItemView(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_nav_item_layout, parent, false));

    itemView.setIcon(mList.get(position).getIconRes());
    itemView.setTitle(mList.get(position).getName());
    // The item's badge value is used as the preference key, and a missing key counts as 0.
    int actionCount = CoreLib.getUserPreferences().getInteger(mList.get(position).getBadge(), 0);
    // Counts are capped for display: 1500 shows as "999", and 0 or any negative count shows no
    // badge text.
    actionCount = Math.min(999, actionCount);
    itemView.setBadge(actionCount > 0 ? Integer.toString(actionCount) : "");

    // If the layout has no container, the tab keeps its own width.
    if (itemView.container == null) {
      return itemView.getView();
    }
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemView.container.getLayoutParams();
    // The guard avoids division by zero; the width is split evenly with integer division, so 1080
    // px over 4 tabs gives 270 px each, and any remainder is dropped.
    if (getCount() > 0) {
      params.width = CoreLib.getActualWidth() / getCount();
      itemView.container.setLayoutParams(params);
    }
    return itemView.getView();
  }
}
