/*
 * Parcelable arguments for the lookbook screens, tagged with a type that says which screen they
 * are for. Each short constructor sets its type and only the fields that screen reads, leaving the
 * rest null. The parcel constructor reads fields in the same order writeToParcel writes them:
 * type, id, url, collection.
 */
package com.prisarel.storeapp.lookbook;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.storeapp.lookbook.collection.transform.NavItemTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class LookBookParam extends BaseComponentArguments {
    public static final int LOOK_BOOK_CATEGORY = 10;
    public static final int LOOK_BOOK_COLLECTION = 11;
    public static final int LOOK_BOOK_LISTING = 12;
    public static final Parcelable.Creator<LookBookParam> CREATOR = new Parcelable.Creator<LookBookParam>() {
        @Override
        public LookBookParam createFromParcel(Parcel in) {
            return new LookBookParam(in);
        }

        @Override
        public LookBookParam[] newArray(int size) {
            return new LookBookParam[size];
        }
    };
    final int type;
    NavItemTransform collection;
    String id;
    String url;

    /**
     * General form: any type, with an id and a collection, leaving url null.
     */
    public LookBookParam(int type, String id, NavItemTransform collection) {
        this.type = type;
        this.id = id;
        this.collection = collection;
    }

    /**
     * Collection arguments carry only an id.
     */
    public LookBookParam(String id) {
        this.id = id;
        this.type = LOOK_BOOK_COLLECTION;
    }

    /**
     * Category arguments carry only the tapped nav item.
     */
    public LookBookParam(NavItemTransform collection) {
        this.collection = collection;
        this.type = LOOK_BOOK_CATEGORY;
    }

    /**
     * Listing arguments carry an id and the query URL.
     */
    public LookBookParam(String id, String url) {
        this.type = LOOK_BOOK_LISTING;
        this.id = id;
        this.url = url;
    }

    /**
     * The read order must match writeToParcel exactly; reordering either one alone would put
     * values into the wrong fields.
     */
    protected LookBookParam(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        // NavItemTransform's class loader is passed so the nested parcelable can be recreated.
        collection = in.readParcelable(NavItemTransform.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeParcelable(collection, flags);
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public NavItemTransform getCollection() {
        return collection;
    }
}
