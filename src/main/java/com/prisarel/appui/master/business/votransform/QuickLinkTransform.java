/*
 * One quick link within a group, holding a title, its redirections, and flags marking it as the
 * first or last link of the group, with view type QUICK_LINK. Callers set the flags. Parcelling
 * writes the base fields, the title, the redirection list and the two flags as one byte each.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuickLinkTransform extends BaseMasterItemTransform {


    String title;
    /**
     * Starts empty so that the indexed getter can call size(); that getter expects a non-null
     * list.
     */
    ArrayList<RedirectionType> redirectionType=new ArrayList<>();

    /**
     * Set by callers to mark where this link falls in its group; this class only stores and
     * parcels the flags.
     */
    boolean firstOfLinks;
    boolean lastLink;


    public QuickLinkTransform(Parcel in) {
        super(in);
        title = in.readString();
        redirectionType=in.createTypedArrayList(RedirectionType.CREATOR);
        // Booleans travel as bytes, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        firstOfLinks =in.readByte()!=0;
        lastLink =in.readByte()!=0;
    }

    public QuickLinkTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeTypedList(redirectionType);
        dest.writeByte((byte) (firstOfLinks ? 1:0));
        dest.writeByte((byte) (lastLink ? 1:0));
    }

    public static final Parcelable.Creator<QuickLinkTransform> CREATOR = new Parcelable.Creator<QuickLinkTransform>() {
        @Override
        public QuickLinkTransform createFromParcel(Parcel in) {
            return new QuickLinkTransform(in);
        }

        @Override
        public QuickLinkTransform[] newArray(int size) {
            return new QuickLinkTransform[size];
        }
    };

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    public ArrayList<RedirectionType> getRedirectionType() {
        return redirectionType;
    }

    // Falls back to the first redirection when the index is out of range
    @Override
    public RedirectionType getRedirectionType(int pos) {
        // With two redirections, pos 1 returns the second, pos 5 falls back to the first, and an
        // empty list gives null. A negative pos passes the first test and reaches get, which
        // throws.
        if(pos<redirectionType.size())
            return redirectionType.get(pos);
        else if(redirectionType.size()>0){
            return redirectionType.get(0);
        }
        else
            return null;
    }

    public boolean isFirstOfLinks() {
        return firstOfLinks;
    }

    public void setFirstOfLinks(boolean firstOfLinks) {
        this.firstOfLinks = firstOfLinks;
    }

    public boolean isLastLink() {
        return lastLink;
    }

    public void setLastLink(boolean lastLink) {
        this.lastLink = lastLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return QUICK_LINK;
    }
}
