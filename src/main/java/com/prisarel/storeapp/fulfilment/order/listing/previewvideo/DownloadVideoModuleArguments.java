/*
 * Carries what the video preview screen needs: the video URL and thumbnail URL, plus a file name
 * and a Boolean-keyed string map that callers set later. writeToParcel and the Parcel constructor
 * move the two URLs across a Parcel, after the base class fields and in matching order.
 */
package com.prisarel.storeapp.fulfilment.order.listing.previewvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.HashMap;

public class DownloadVideoModuleArguments extends BaseComponentArguments {
    private String videoUrl;
    private String thumbnailUrl;
    private String videoFileName;
    private HashMap<Boolean, String> map = new HashMap<>();

    public DownloadVideoModuleArguments() {
        // Default Constructor
    }

    public DownloadVideoModuleArguments(String url, String thumbnail) {
        videoUrl = url;
        thumbnailUrl = thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class fields go first, because the Parcel constructor calls super(in) before it
        // reads the URLs.
        super.writeToParcel(dest, flags);
        dest.writeString(videoUrl);
        dest.writeString(thumbnailUrl);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String url) {
        this.thumbnailUrl = url;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: base fields, then video URL, then thumbnail
     * URL. Changing one side without the other shifts every value read.
     */
    public DownloadVideoModuleArguments(Parcel in) {
        super(in);
        videoUrl = in.readString();
        thumbnailUrl = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<DownloadVideoModuleArguments> CREATOR = new Parcelable.Creator<DownloadVideoModuleArguments>() {
        @Override
        public DownloadVideoModuleArguments createFromParcel(Parcel in) {
            return new DownloadVideoModuleArguments(in);
        }

        @Override
        public DownloadVideoModuleArguments[] newArray(int size) {
            return new DownloadVideoModuleArguments[size];
        }
    };

    public void setStoreOrCustomer(HashMap<Boolean, String> map) {
        this.map = map;
    }

    public HashMap<Boolean, String> getStoreDetails(){
        return this.map;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    /**
     * Both PreviewFragment.downloadVideo and PreviewVideoPresenter.loadDownloadCall fill this with
     * the last path segment of the video URL, for example "clip.mp4".
     */
    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }
}
