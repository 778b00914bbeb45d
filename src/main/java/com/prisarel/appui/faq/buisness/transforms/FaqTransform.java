package com.prisarel.appui.faq.buisness.transforms;

import android.os.Parcel;

import com.prisarel.appui.faq.IFaqBaseTransform;

/**
 * One row of the FAQ list: its text and which kind of row it is (an IFaqBaseTransform view type).
 */
public class FaqTransform implements IFaqBaseTransform {

    String title;
    int type;

    public FaqTransform(String title) {
        this.title = title;
    }

    /**
     * Reads title and type in the order writeToParcel writes them.
     */
    public FaqTransform(Parcel src) {
        title = src.readString();
        type = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FaqTransform> CREATOR = new Creator<FaqTransform>() {
        @Override
        public FaqTransform createFromParcel(Parcel in) {
            return new FaqTransform(in);
        }

        @Override
        public FaqTransform[] newArray(int size) {
            return new FaqTransform[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setType(@FaqViewType int type) {
        this.type = type;
    }

    @Override
    public int getViewType() {
        return type;
    }
}
