/*
 * Shows one look-book pager page of one or two images, taken from the pager item passed as the
 * component argument. A tap on either image is sent out through the core dispatcher as a pager
 * click event carrying the item, the tapped view and the image index (0 or 1). The fragment has no
 * navigator, so any reaction to a tap is left to whoever listens for that event.
 */
package com.prisarel.storeapp.lookbook.listing.pager;

import android.view.View;

import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.storeapp.lookbook.listing.transform.LbkImageItem;
import com.prisarel.storeapp.lookbook.listing.transform.LbkPagerItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.fragment.MVFragment;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class LbkListingPagerItemFragment extends MVFragment<LbkListingPagerItemView, LbkPagerItem, CommonNavigator> {

    @Override
    protected void onBindView() {
        // The first image is loaded whenever an argument exists, so its image list must hold at
        // least one entry.
        if (getComponentArgument() != null) {
            ImageRepositoryUtil.loadImageNoFit(getContext(),
                    getComponentArgument().getImage().get(0).getImage(),
                    getComponentArgument().getImage().get(0).getPlaceHolder(),
                    getview().image1, getPicassoTag());
            // The second slot is shown only when the item has two or more images; otherwise it is
            // hidden with GONE, so it takes no layout space.
            if (getComponentArgument().getImage().size() > 1) {
                getview().image2.setVisibility(View.VISIBLE);
                ImageRepositoryUtil.loadImageNoFit(getContext(),
                        getComponentArgument().getImage().get(1).getImage(),
                        getComponentArgument().getImage().get(1).getPlaceHolder(),
                        getview().image2, getPicassoTag());
            } else {
                getview().image2.setVisibility(View.GONE);
            }
        }
        // Both listeners are attached even without an argument or a second image, and the index
        // passed here decides which image a listener reports.
        getview().image1.setOnClickListener(view -> onImageClick(view, 0));
        getview().image2.setOnClickListener(view -> onImageClick(view, 1));
    }

    /**
     * Builds the event from the current component argument at tap time, not at bind time.
     */
    private void onImageClick(View view, int pos) {
        LbkPagerClickEvent pagerClickEvent = new LbkPagerClickEvent(getComponentArgument(), view, pos);
        CoreLib.getmDispatcher().dispatchEvent(pagerClickEvent);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public Class<LbkListingPagerItemView> getViewClass() {
        return LbkListingPagerItemView.class;
    }

    @Override
    protected CommonNavigator getNavigator() {
        return null;
    }
}
