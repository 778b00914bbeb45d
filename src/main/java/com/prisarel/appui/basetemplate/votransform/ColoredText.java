/*
 * Carries one label string and one color string as a template item. It writes the base fields to a
 * Parcel and then the text and the color, and reads them back in that same order. It shows as the
 * TITLE_TEXT view type and offers no redirection.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;

/**
 * Text with a color. It has no story of its own, so storyIndex, storyType and identity are null
 * when built from text and color.
 */
public class ColoredText extends BaseMasterItemTransform {

    String text;
    String color;

    /**
     * Reads the text and then the color after the base fields, the order writeToParcel writes
     * them. Changing one order without the other shifts every value.
     */
    protected ColoredText(Parcel in) {
        super(in);
        text = in.readString();
        color = in.readString();
    }

    public static final Parcelable.Creator<ColoredText> CREATOR = new Parcelable.Creator<ColoredText>() {
        @Override
        public ColoredText createFromParcel(Parcel in) {
            return new ColoredText(in);
        }

        @Override
        public ColoredText[] newArray(int size) {
            return new ColoredText[size];
        }
    };

    public ColoredText(String text, String color) {
        super(null, null, null);
        this.text = text;
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(color);
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }

    @Override
    public int getViewType() {
        return TITLE_TEXT;
    }
}
