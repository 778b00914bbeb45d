/*
 * Plays one YouTube video inside a WebView. onCreate reads the video id from the launching Intent,
 * binds the back button and the WebView, and then loads a small HTML page whose iframe embeds the
 * player. That order matters because the page is built from the id and loaded into the bound view.
 */
package com.prisarel.appui.video;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.prisarel.appui.R;
import com.daldelia.arvind.logging.AppLogger;

public class AppYoutubeActivity extends AppCompatActivity {
    public static final String VIDEO_ID="videoid";
    AppCompatImageButton backButton;
    WebView webViewYoutube;
    private String mVideoId = "";
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        if (savedInstanceState != null) { // do not allow android to restore fragments
            // Removal happens before super.onCreate, so the platform never sees the saved fragment
            // state; any exception is ignored and startup goes on.
            try {
                savedInstanceState.remove("android:fragments");
            }catch (Exception e){}
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_activity);
        initTask();
        initViews();
        setUpYoutubeView();
    }

    private void initViews() {
        backButton = findViewById(R.id.tool_bar_back_button);
        backButton.setOnClickListener(view -> finish());
        webViewYoutube = findViewById(R.id.webview_youtube);

    }
    private void initTask()
    {
        // Without the extra, the id stays empty and the page still loads, with nothing after
        // /embed/ in the player URL.
        if(getIntent().getExtras()!=null && getIntent().getExtras().getString(VIDEO_ID)!=null) {
            mVideoId = getIntent().getExtras().getString(VIDEO_ID);
            AppLogger.info("App youtubeActivity",getIntent().getExtras().getString(VIDEO_ID));
        }
    }
    private void setUpYoutubeView()
    {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView follow every navigation itself instead of
                // handing it to another app.
                return false;
            }
        };
       webViewYoutube.setWebViewClient(webViewClient);
        WebSettings webSettings = webViewYoutube.getSettings();
        // The embedded player needs JavaScript and DOM storage to run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webViewYoutube.loadData(getYouTubeHTML(mVideoId), "text/html", "utf-8");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (NoClassDefFoundError e) {
            // no handling required
        }
    }
    private String getYouTubeHTML(String videoId) {
        // Uri.encode escapes the id, so characters such as '&' or '/' stay inside the path segment
        // instead of changing the path or query.
        String video="<html><body style='margin:0;padding:0;'>"
                + "<iframe width='100%' height='100%' src='https://www.youtube-nocookie.com/embed/" + Uri.encode(videoId) + "?rel=0&modestbranding=1&showinfo=0&iv_load_policy=3' "
                + "allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\" "
                + "frameborder='0' allowfullscreen></iframe>"
                + "</body></html>";

        return video;
    }
}
