/*
 * Core event fired when a look-book pager image is tapped. It carries the tapped pager item, the
 * image view and that image's index. It is sent with the LOOK_BOOK_IMAGE_CLICK type and an empty
 * extras bundle, so listeners read the data through its getters.
 */
package com.prisarel.storeapp.lookbook.listing.pager;

import android.os.Bundle;
import android.view.View;

import com.prisarel.storeapp.lookbook.listing.transform.LbkPagerItem;
import com.daldelia.arvind.events.CoreEvent;

public class LbkPagerClickEvent extends CoreEvent {
    LbkPagerItem pagerItem;
    View imageView;
    int imagePosition;
    public LbkPagerClickEvent(LbkPagerItem pagerItem, View view, int position) {
        // The payload lives in fields, not the bundle, so the event only reaches in-process
        // listeners as this object.
        super("LOOK_BOOK_IMAGE_CLICK", new Bundle());
        this.pagerItem = pagerItem;
        this.imagePosition = position;
        this.imageView = view;
    }

    public LbkPagerItem getPagerItem() {
        return pagerItem;
    }

    public View getImageView() {
        return imageView;
    }

    public int getImagePosition() {
        return imagePosition;
    }
}
