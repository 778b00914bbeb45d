package com.prisarel.storeapp.filter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;

/**
 * Fragment adapter to hold sort and filter fragments
 */
public class SortFilterPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Each fragment is created once with the adapter, so getItem always hands back these same
     * instances. instantiateItem replaces them with the instances actually attached, which may be
     * restored ones.
     */
    FilterFragment filterFragment = new FilterFragment();
    SortFragment sortFragment = new SortFragment();

    public SortFilterPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is filter and 1 is sort. getCount keeps the pager within these two.
        switch (position) {
            case 0:
                return filterFragment;
            case 1:
                return sortFragment;
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            filterFragment = (FilterFragment) item;
        } else if (position == 1) {
            sortFragment = (SortFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the sort title.
        switch (position) {
            case 0:
                return CoreLib.getAppContext().getString(R.string.filter);
            default:
                return CoreLib.getAppContext().getString(R.string.sort);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
