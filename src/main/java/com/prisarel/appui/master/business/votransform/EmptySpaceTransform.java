/*
 * Spacer item with no data beyond the base fields, reporting EMPTY_SPACE as its view type and
 * never returning a redirection. Its parcel form is exactly the base form, and its own CREATOR
 * rebuilds it as this type rather than as the base class.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptySpaceTransform extends BaseMasterItemTransform {


    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }
    public EmptySpaceTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
    }
    @Override
    public int getViewType() {
        return EMPTY_SPACE;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There is nothing to add, so the override only delegates to the base class.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<EmptySpaceTransform> CREATOR = new Parcelable.Creator<EmptySpaceTransform>() {
        @Override
        public EmptySpaceTransform createFromParcel(Parcel in) {
            return new EmptySpaceTransform(in);
        }

        @Override
        public EmptySpaceTransform[] newArray(int size) {
            return new EmptySpaceTransform[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }
}
