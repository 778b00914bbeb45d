/*
 * Represents a spacer row that carries only the fields of BaseMasterItemTransform. It reports
 * EMPTY_SPACE as its view type and parcels nothing beyond what the parent writes.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import com.prisarel.appui.master.business.votransform.RedirectionType;

public class EmptySpaceTransform extends BaseMasterItemTransform {


    public EmptySpaceTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    protected EmptySpaceTransform(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmptySpaceTransform> CREATOR = new Creator<EmptySpaceTransform>() {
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
    public int getViewType() {
        return EMPTY_SPACE;
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        return null;
    }
}
