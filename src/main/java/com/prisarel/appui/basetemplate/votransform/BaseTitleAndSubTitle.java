/*
 * Title-and-subtitle item that adds two AlignedColoredText parts and a visibility flag for each to
 * the base fields, and reports view type 310.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTitleAndSubTitle extends BaseMasterItemTransform {
    AlignedColoredText title;
    AlignedColoredText subtitle;
    boolean titleVisibility;
    boolean subtitleVisibility;

    /**
     * Reads the base fields, then title, subtitle and the two flags stored as ints, in the same
     * order writeToParcel uses.
     */
    public BaseTitleAndSubTitle(Parcel in) {
        super(in);
        title = in.readParcelable(AlignedColoredText.class.getClassLoader());
        subtitle = in.readParcelable(AlignedColoredText.class.getClassLoader());
        titleVisibility = in.readInt() == 1;
        subtitleVisibility = in.readInt() == 1;
    }

    /**
     * When built this way, title and subtitle start null and both visibility flags start false.
     */
    public BaseTitleAndSubTitle(String storyIndex, String type, String identity) {
        super(storyIndex, type, identity);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null title or subtitle is written as a null entry and comes back as null from
        // readParcelable.
        dest.writeParcelable(title, flags);
        dest.writeParcelable(subtitle, flags);
        // Booleans are written as 1 or 0, and the reader treats any value other than 1 as false.
        dest.writeInt(titleVisibility ? 1 : 0);
        dest.writeInt(subtitleVisibility ? 1 : 0);
    }

    public static final Parcelable.Creator<BaseTitleAndSubTitle> CREATOR = new Parcelable.Creator<BaseTitleAndSubTitle>() {
        @Override
        public BaseTitleAndSubTitle createFromParcel(Parcel in) {
            return new BaseTitleAndSubTitle(in);
        }

        @Override
        public BaseTitleAndSubTitle[] newArray(int size) {
            return new BaseTitleAndSubTitle[size];
        }
    };
    public void setTitle(AlignedColoredText title) {
        this.title = title;
    }

    public void setSubtitle(AlignedColoredText subtitle) {
        this.subtitle = subtitle;
    }

    public AlignedColoredText getTitle() {
        return title;
    }

    public AlignedColoredText getSubtitle() {
        return subtitle;
    }

    @Override
    public int getViewType() {
        return BASE_TITLE_AND_SUBTITLE;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(boolean titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public boolean isSubtitleVisibility() {
        return subtitleVisibility;
    }

    public void setSubtitleVisibility(boolean subtitleVisibility) {
        this.subtitleVisibility = subtitleVisibility;
    }
}
