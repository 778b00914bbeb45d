package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

/**
 * The "view all" link of a product carousel: its label and where it leads.
 */
public class ViewAllTransform extends BaseMasterItemTransform {

    ColoredText coloredText;
    ArrayList<RedirectionType> redirectionType = new ArrayList<>();

    public ViewAllTransform(String storyIndex, String storyType, String identity) {
        super(storyIndex, storyType, identity);
    }

    /**
     * Base fields first, then the label and the redirections, matching writeToParcel.
     */
    protected ViewAllTransform(Parcel in) {
        super(in);
        coloredText = in.readParcelable(ColoredText.class.getClassLoader());
        redirectionType = in.createTypedArrayList(RedirectionType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(coloredText, flags);
        dest.writeTypedList(redirectionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ViewAllTransform> CREATOR = new Parcelable.Creator<ViewAllTransform>() {
        @Override
        public ViewAllTransform createFromParcel(Parcel in) {
            return new ViewAllTransform(in);
        }

        @Override
        public ViewAllTransform[] newArray(int size) {
            return new ViewAllTransform[size];
        }
    };

    public void setColoredText(ColoredText coloredText) {
        this.coloredText = coloredText;
    }

    public void setRedirectionType(ArrayList<RedirectionType> redirectionType) {
        this.redirectionType = redirectionType;
    }

    /**
     * An index past the end falls back to the first entry; an empty list gives null.
     */
    @Override
    public RedirectionType getRedirectionType(int pos) {
        if (pos < redirectionType.size()) {
            return redirectionType.get(pos);
        } else if (redirectionType.size() > 0) {
            return redirectionType.get(0);
        }
        return null;
    }

    /**
     * Shown when the first redirection has a url, the same test ProductCarouselLoadingView makes
     * for its button.
     */
    public int getViewAllVisibility() {
        RedirectionType first = getRedirectionType(0);
        return first != null && !Utils.checkEmpty(first.getUrl()) ? View.VISIBLE : View.GONE;
    }
}
