/*
 * Holds the two image slots of a look-book pager page, looked up from the page layout. The
 * fragment fills them and sets their click handling.
 */
package com.prisarel.storeapp.lookbook.listing.pager;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;

public class LbkListingPagerItemView extends BaseView {
    AppCompatImageView image1;
    AppCompatImageView image2;

    @Override
    protected void init() {
        // Both lookups run before the base init, so the slots are set by the time that init
        // finishes.
        image1 = view.findViewById(R.id.imag_lbk_pager_1);
        image2 = view.findViewById(R.id.imag_lbk_pager_2);
        super.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.look_book_listing_pager_item;
    }
}
