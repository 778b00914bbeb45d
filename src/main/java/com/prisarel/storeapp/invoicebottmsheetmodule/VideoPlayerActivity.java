/*
 * Gives the VideoView a media controller anchored to itself, loads the path from the intent, and
 * starts playback only once the view reports it is prepared; onPause and onDestroy then pause and
 * stop that same view.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisarel.storeapp.R;

/**
 * Plays a packing video from the "videoPath" extra (a file path or a URL) with the standard media
 * controls; it closes when there is no path or the video cannot be played.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);

        String videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath == null || videoPath.isEmpty()) {
            Toast.makeText(this, R.string.video_not_available, Toast.LENGTH_SHORT).show();
            // The view is found before this check, so onPause and onDestroy still have a view to
            // act on after this early finish; the return keeps the player from being set up.
            finish();
            return;
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mediaPlayer -> videoView.start());
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            Toast.makeText(this, R.string.video_not_available, Toast.LENGTH_SHORT).show();
            finish();
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog on top of the toast.
            return true;
        });
        // Both listeners are set before the URI, so they are already in place when loading ends in
        // preparation or in an error.
        videoView.setVideoURI(Uri.parse(videoPath));
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }
}
