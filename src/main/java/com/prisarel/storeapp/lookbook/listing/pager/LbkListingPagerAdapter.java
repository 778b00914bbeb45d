/*
 * Feeds a view pager from the transform's pager item list. The page count is that list's size.
 * Each page is a new item fragment that receives its pager item as the COMPONENT_ARGUMENTS
 * parcelable.
 */
package com.prisarel.storeapp.lookbook.listing.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisarel.storeapp.lookbook.listing.transform.LbkProductListTransform;

public class LbkListingPagerAdapter extends FragmentPagerAdapter {
    final LbkProductListTransform dataSet;
    public LbkListingPagerAdapter(FragmentManager fm, LbkProductListTransform dataSet) {
        super(fm);
        this.dataSet = dataSet;
    }

    @Override
    public int getCount() {
        return dataSet.getPagerItem().size();
    }

    @Override
    public Fragment getItem(int position) {
        LbkListingPagerItemFragment fragment = new LbkListingPagerItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", dataSet.getPagerItem().get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter reuses a cached fragment whose id matches, so mixing the pager item
        // id into the id gives a different item at the same position a fresh fragment. For
        // example, position 2 with item id 3 gives 2 + 60 = 62.
        return dataSet != null ? position + dataSet.getPagerItem().get(position).getPagerItemId() * 20L
                : super.getItemId(position);
    }
}
