// Stand-in for com.potyvideo.library.AndExoPlayerView, a video player view, which no registry here
// serves. Written from its callers (PreviewVideoView, PreviewUploadVideoView: found in a layout,
// given a source with headers, told to play when ready). A plain view: there is no player here,
// so nothing is played.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

public class AndExoPlayerView extends FrameLayout {

    public AndExoPlayerView(Context context) {
        super(context);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String source, HashMap<String, String> extraHeaders) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }
}
