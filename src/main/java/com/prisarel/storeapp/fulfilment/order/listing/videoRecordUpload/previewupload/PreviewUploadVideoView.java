/*
 * Shows the recorded video's thumbnail with close, upload and play controls. The close and upload
 * buttons only dispatch CLOSE_EVENT and FETCH_UPLOAD_URLS_EVENT, which the fragment hears while
 * resumed. updateView stores the path and name, builds a thumbnail from the video file and hands
 * it to ImageRepositoryUtil as JPEG bytes. playVideo then swaps the thumbnail and play button for
 * the player, using the path that updateView stored.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.previewupload;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;
import com.potyvideo.library.AndExoPlayerView;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class PreviewUploadVideoView extends BaseView {
    private static final String TAG = "";
    String videoUrl,awbNumber;
    public AppCompatImageView close;
    AppCompatTextView upload;
    AppCompatImageView imagePlay;
    ImageView imageThumbnail;
    AndExoPlayerView andExoPlayerView;




    @Override
    protected void init() {
        super.init();
        close = (AppCompatImageView) view.findViewById(R.id.close_button);
        imageThumbnail = (ImageView) view.findViewById(R.id.image_thumbnail);
        andExoPlayerView = (AndExoPlayerView) view.findViewById(R.id.andExoPlayerView);
        imagePlay = (AppCompatImageView) view.findViewById(R.id.image_play);
        upload = (AppCompatTextView) view.findViewById(R.id.btn_save);
        // The button's label is set here in code rather than taken from the layout.
        upload.setText(view.getContext().getString(R.string.upload));


        close.setOnClickListener((View view) -> {
            CoreEvent coreEvent = new CoreEvent(PreviewUploadVideoFragment.CLOSE_EVENT, null);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        });

        upload.setOnClickListener((View view) -> {
            CoreEvent coreEvent = new CoreEvent(PreviewUploadVideoFragment.FETCH_UPLOAD_URLS_EVENT, new Bundle());
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        });

        imagePlay.setOnClickListener((View view) -> {
            playVideo();
        });




    }

    void updateView(PreviewUploadVideoArguments videoModuleArguments) {
        // If a thumbnail cannot be made, createVideoThumbnail returns null and bitmapToByte
        // throws. The exception is caught, so the screen shows no thumbnail, but videoUrl is
        // already set and playback still works.
        try {
            videoUrl = videoModuleArguments.getFilePath();
            awbNumber = videoModuleArguments.getFileNameAWBnumber();

            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoModuleArguments.getFilePath(), MediaStore.Images.Thumbnails.MINI_KIND);
            ImageRepositoryUtil.loadImage(view.getContext(),bitmapToByte(bitmap), imageThumbnail);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Compresses at full JPEG quality (100) into memory; the bitmap must not be null.
     */
    private byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    protected int getLayout() {
        return R.layout.thumbnail_preview_layout;
    }

    /**
     * Needs updateView to have run first, because videoUrl is its only source. The player gets an
     * empty header map.
     */
    void playVideo(){
        andExoPlayerView.setVisibility(View.VISIBLE);
        imagePlay.setVisibility(View.GONE);
        imageThumbnail.setVisibility(View.GONE);
        andExoPlayerView.setSource(videoUrl,new HashMap<>());
        andExoPlayerView.setPlayWhenReady(true);
    }



}
