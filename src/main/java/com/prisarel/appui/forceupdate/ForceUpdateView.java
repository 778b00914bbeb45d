/*
 * Inflates the force-update layout and exposes its illustration ImageView for image loading. A
 * click on the update button dispatches an "APP_UPDATE_EVENT" with an empty Bundle through the
 * shared dispatcher, and the update navigator listens for that event.
 */
package com.prisarel.appui.forceupdate;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class ForceUpdateView extends BaseView {

    @BindView(R2.id.illustration_image)
    ImageView imageView;

    @OnClick(R2.id.update_button)
    void onClick() {
        CoreEvent event = new CoreEvent("APP_UPDATE_EVENT", new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    protected int getLayout() {
        return R.layout.force_update_layout;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
