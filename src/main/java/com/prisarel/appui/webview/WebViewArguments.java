/*
 * Carries a web screen's title, URL and option-menu flag between components, flattened to a Parcel
 * in the same order it is read back.
 */
package com.prisarel.appui.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class WebViewArguments extends BaseComponentArguments {

    public static final Parcelable.Creator<WebViewArguments> CREATOR = new Parcelable.Creator<WebViewArguments>() {
        @Override
        public WebViewArguments createFromParcel(Parcel in) {
            return new WebViewArguments(in);
        }

        @Override
        public WebViewArguments[] newArray(int size) {
            return new WebViewArguments[size];
        }
    };
    String title;
    String url;
    /**
     * Defaults to false; neither constructor sets it, so only setOptionMenuDisable or a parcelled
     * value changes it.
     */
    boolean isOptionMenuDisable = false;

    /**
     * Reads the title, the url, then one byte where non-zero means true; this must mirror
     * writeToParcel.
     */
    protected WebViewArguments(Parcel in) {
        title = in.readString();
        url = in.readString();
        isOptionMenuDisable = in.readByte() != 0;
    }

    public WebViewArguments(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        // Stored as 1 or 0 so that the Parcel constructor can read it back as a byte.
        dest.writeByte((byte) (isOptionMenuDisable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOptionMenuDisable() {
        return isOptionMenuDisable;
    }

    public void setOptionMenuDisable(boolean optionMenuDisable) {
        isOptionMenuDisable = optionMenuDisable;
    }
}
