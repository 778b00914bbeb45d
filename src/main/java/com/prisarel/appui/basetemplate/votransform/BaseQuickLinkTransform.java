/*
 * Quick-link item that adds a colored text, a list of redirections, and flags marking the first
 * and last link of a group to the base fields, and reports view type 311. The list starts empty,
 * so index lookups return null until a list is set.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

public class BaseQuickLinkTransform extends BaseMasterItemTransform {

    ColoredText coloredText;
    boolean firstOfLinks;
    boolean lastOfLinks;
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    public BaseQuickLinkTransform(String storyIndex, String type, String identity) {
        super(storyIndex, type,identity);
    }

    /**
     * After the base fields, reads coloredText, the redirection list and the two flags stored as
     * single bytes, mirroring writeToParcel. The list read here replaces the empty default.
     */
    public BaseQuickLinkTransform(Parcel in) {
        super(in);
        coloredText = in.readParcelable(ColoredText.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
        firstOfLinks = in.readByte() != 0;
        lastOfLinks = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(coloredText, flags);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1 : 0));
        dest.writeByte((byte) (lastOfLinks ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Parcelable.Creator<BaseQuickLinkTransform> CREATOR = new Parcelable.Creator<BaseQuickLinkTransform>() {
        @Override
        public BaseQuickLinkTransform createFromParcel(Parcel in) {
            return new BaseQuickLinkTransform(in);
        }

        @Override
        public BaseQuickLinkTransform[] newArray(int size) {
            return new BaseQuickLinkTransform[size];
        }
    };

    public ColoredText getColoredText() {
        return coloredText;
    }

    public void setColoredText(ColoredText coloredText) {
        this.coloredText = coloredText;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position - 1);
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    @Override
    public int getViewType() {
        return BASE_QUICK_LINK_VIEW;
    }

    /**
     * Returns the entry at index, or the first entry when index is past the end, or null when the
     * list is empty; with two entries, index 5 yields entry 0. A negative index passes the first
     * check and makes get throw IndexOutOfBoundsException.
     */
    @Override
    public RedirectionType getRedirectionType(int index) {
        if (index < redirectionType.size()) {
            return redirectionType.get(index);
        } else if (redirectionType.size() > 0) {
            return redirectionType.get(0);
        }
        return null;
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastOfLinks() {
        return lastOfLinks;
    }

    public void setLastOfLinks(boolean lastOfLinks) {
        this.lastOfLinks = lastOfLinks;
    }
}
