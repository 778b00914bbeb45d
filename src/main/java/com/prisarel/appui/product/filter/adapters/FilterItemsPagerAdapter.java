/*
 * Supplies one FilterItemsFragment per filter group, creating it when the pager asks for that
 * position.
 */
package com.prisarel.appui.product.filter.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prisarel.appui.product.filter.fragments.FilterFragmentArgument;
import com.prisarel.appui.product.filter.fragments.FilterItemsFragment;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;

import java.util.List;

public class FilterItemsPagerAdapter extends FragmentStatePagerAdapter {

  private final List<FilterGroupTransform> items;

  public FilterItemsPagerAdapter(FragmentManager fm, List<FilterGroupTransform> items) {
    super(fm);
    // Kept by reference, so getCount reports the caller's list as it stands when the pager asks.
    this.items = items;
  }

  @Override public Fragment getItem(int position) {
    FilterItemsFragment filterItemsFragment = new FilterItemsFragment();
    FilterFragmentArgument arguments = new FilterFragmentArgument();
    arguments.setFilterGroupTransform(items.get(position));
    Bundle bundle = new Bundle();
    // As a FragmentStatePagerAdapter, pages far from the current one may be destroyed and later
    // rebuilt through getItem with their saved state.
    bundle.putParcelable("COMPONENT_ARGUMENTS", arguments);
    filterItemsFragment.setArguments(bundle);
    return filterItemsFragment;
  }

  @Override public int getCount() {
    return items.size();
  }
}
