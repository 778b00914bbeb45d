package com.prisarel.storeapp.profile.business;

import android.os.Parcel;

import com.prisarel.appui.profileinterface.IProfile;
import com.daldelia.arvind.business.models.BaseResponseModel;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer profile sections. ProfileRespAdapter builds it: each section's content is parsed into
 * the class its key names.
 */
public class ProfileResponse extends BaseResponseModel<List<ProfileResponse.Data>> {

    /**
     * One section of the profile: its key (for example "profileInfo"), its heading and its content.
     */
    public static class Data {
        private final String key;
        private final String title;
        private final Value value;

        public Data(String key, String title, Value value) {
            this.key = key;
            this.title = title;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public Value getValue() {
            return value;
        }
    }

    /**
     * A section's content, always held as a list; a single object becomes a one-element list.
     */
    public static class Value {
        private ArrayList<IProfile> content;

        public void setContent(ArrayList<IProfile> content) {
            this.content = content;
        }

        public List<IProfile> getContent() {
            return content;
        }
    }

    /**
     * A titled value, such as a loyalty figure or a preference; Gson fills it from "title" and
     * "value". It is Parcelable so a list of them can go to the preferences sheet.
     */
    public static class TitleValue extends BaseComponentArguments {
        private String title;
        private String value;

        protected TitleValue(Parcel in) {
            super(in);
            title = in.readString();
            value = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeString(title);
            parcel.writeString(value);
        }

        public static final Creator<TitleValue> CREATOR = new Creator<TitleValue>() {
            @Override
            public TitleValue createFromParcel(Parcel in) {
                return new TitleValue(in);
            }

            @Override
            public TitleValue[] newArray(int size) {
                return new TitleValue[size];
            }
        };
    }
}
