/*
 * Binds the preview layout: a thumbnail with a play button, an ExoPlayer-based player view, a
 * close button and a download button. Close and download clicks become CoreEvents on the CoreLib
 * dispatcher, which PreviewFragment handles. The play button swaps the thumbnail for the player.
 * updateView must run before playVideo because it stores the URL the player streams.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;
import com.potyvideo.library.AndExoPlayerView;

import java.util.HashMap;

public class PreviewVideoView extends BaseView {
    private static final String TAG = "";
    public AppCompatImageView close;
    ImageView imageThumbnail;
    AppCompatImageView imagePlay;
    AndExoPlayerView andExoPlayerView;
    AppCompatTextView download;

    String videoUrl;

    @Override
    protected void init() {
        super.init();
        close = (AppCompatImageView) view.findViewById(R.id.close_button);
        imageThumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
        andExoPlayerView = (AndExoPlayerView) view.findViewById(R.id.andExoPlayerView);
        imagePlay = (AppCompatImageView) view.findViewById(R.id.image_play);
        download = (AppCompatTextView) view.findViewById(R.id.btn_save);

        // Clicks are broadcast rather than sent to the fragment directly, so only listeners
        // registered at that moment act on them.
        close.setOnClickListener(view -> {
            CoreEvent closeEvent = new CoreEvent(PreviewFragment.CLOSE_EVENT, null);
            CoreLib.getmDispatcher().dispatchEvent(closeEvent);
        });

        download.setOnClickListener(view -> {
            // The analytics click event is logged before the download event is dispatched.
            NowAnalytics.nowAnalyticsClickEvents("ret_rto_scan_conspg_vid_dl");
            CoreEvent downloadEvent = new CoreEvent(PreviewFragment.DOWNLOAD_EVENT, null);
            CoreLib.getmDispatcher().dispatchEvent(downloadEvent);
        });

        imagePlay.setOnClickListener(view -> {
            playVideo();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.thumbnail_preview_layout;
    }

    void updateView(DownloadVideoModuleArguments arguments) {
        videoUrl = arguments.getVideoUrl();
        // Shows a grey placeholder while the thumbnail loads into imageThumbnail.
        ImageRepositoryUtil.loadImage(view.getContext(), arguments.getThumbnailUrl(), R.color.grey_color, imageThumbnail, "picassoTagsf", null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void playVideo() {
        // Shows the player and hides the thumbnail and play icon. The video streams from videoUrl
        // with an empty header map and starts as soon as it is ready.
        andExoPlayerView.setVisibility(View.VISIBLE);
        imagePlay.setVisibility(View.GONE);
        imageThumbnail.setVisibility(View.GONE);
        andExoPlayerView.setSource(videoUrl, new HashMap<>());
        andExoPlayerView.setPlayWhenReady(true);

    }
}
