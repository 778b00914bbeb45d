/*
 * Parcelable item that adds a text, a color and an alignment string to the base item fields. It
 * reports view type 310, the same number as BASE_TITLE_AND_SUBTITLE, and returns no redirection
 * for any index.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;

public class AlignedColoredText extends BaseMasterItemTransform{
    String text;
    String color;
    String align;

    /**
     * Reads the base fields first, then text, color and align, in the order writeToParcel writes
     * them. Changing one order without the other shifts every later field.
     */
    protected AlignedColoredText(Parcel in) {
        super(in);
        text = in.readString();
        color =in.readString();
        align = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(text);
        dest.writeString(color);
        dest.writeString(align);
    }

    public static final Parcelable.Creator<AlignedColoredText> CREATOR = new Parcelable.Creator<AlignedColoredText>() {
        @Override
        public AlignedColoredText createFromParcel(Parcel in) {
            return new AlignedColoredText(in);
        }

        @Override
        public AlignedColoredText[] newArray(int size) {
            return new AlignedColoredText[size];
        }
    };

    public AlignedColoredText(String text, String color, String align) {
        // Story index, story type and identity start as null, while the base constructor sets
        // sectionIndex to "0".
        super(null, null, null);
        this.text = text;
        this.color = color;
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getAlign() {
        return align;
    }

    @Override
    public int getViewType() {
        return 310;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public RedirectionType getRedirectionType(int index) {
        return null;

    }
}
