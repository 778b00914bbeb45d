/*
 * Shows one training video card and reports taps on it. update stores the item, swaps placeholder
 * words in its description for labels from app preferences and loads the background image. A later
 * tap on cl_video publishes the stored video address as an app event and logs an analytics click.
 */
package com.prisarel.appui.trainingvideos.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.trainingvideos.business.transform.VideosTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class VideoView extends BaseModelView<VideosTransform> {
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.video_image)
    AppCompatImageView imageView;
    private int radius = 8;
    String picassoTag;

    public VideoView(View view, String picassoTag) {
        super(view);
        this.picassoTag = picassoTag;
    }

    @OnClick(R.id.cl_video)
    void onClick() {
        // Depends on update having set data first; listeners on the dispatcher must match this
        // event name and the video_url extra key.
        final CoreEvent event = new CoreEvent("video_click_event", new Bundle());
        event.getmExtra().putString("video_url", data.getVideoUrl());
        CoreLib.getmDispatcher().dispatchEvent(event);
        // The index set by VideoMapper makes the event name differ per position; index 3, for
        // example, gives tvideos__click_3.
        NowAnalytics.nowAnalyticsClickEvents("tvideos__click_" + data.getIndex());
    }

    @Override
    public void update(final VideosTransform d) {
        data = d;
        // Plain substring replacement in the order size, colour, style, applied to every
        // occurrence, even inside longer words, and to any keyword that an earlier label brings
        // in. A missing preference gives an empty label, which deletes the word. For example, with
        // SIZE_LABEL set to Fit, Choose your size becomes Choose your Fit.
        String description = d.getDescription().
                replace("size", CoreLib.getAppPreferences().getString("SIZE_LABEL", ""))
                .replace("colour", CoreLib.getAppPreferences().getString("COLOR_LABEL", ""))
                .replace("style", CoreLib.getAppPreferences().getString("STYLE_LABEL", ""));
        ImageRepositoryUtil.loadBitmapImage(d.getBackgroundImage(), d.getPlaceHolderColor(), imageView, picassoTag, radius);
        title.setText(description);
    }

    @Override
    protected int getLayout() {
        return R.layout.video_item;
    }
}
