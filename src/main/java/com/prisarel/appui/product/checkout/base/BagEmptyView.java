/*
 * Empty bag screen: it loads a bag illustration into its image on init and sends a scan-and-shop
 * launch event when the scan button is tapped.
 */
package com.prisarel.appui.product.checkout.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.AbstractEmptyView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BagEmptyView extends AbstractEmptyView {
    @BindView(R2.id.image_bag_empty)
    AppCompatImageView imageView;

    @OnClick(R2.id.button_scan_cta)
    void onClick() {
        // The launch request goes through the dispatcher with a null payload, so this view needs
        // no link to the handler.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LAUNCH_SCAN_AND_SHOP", null));
    }

    public BagEmptyView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        // The class's simple name is used as the tag for the image load.
        ImageRepositoryUtil.loadImage(view.getContext(), R.drawable.bag_empty_illustration, imageView, this
                .getClass()
                .getSimpleName(), false);
    }

}
