/*
 * Immutable arguments for the drawer screen: a components id handed to the menu interactor and the
 * toolbar title. Both travel through a Parcel after the base class's own fields.
 */
package com.prisarel.appui.navigationdrawer;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

public class NavigationDrawerArguments extends BaseComponentArguments {
    private final int componentsRawId;
    private final String title;

    public NavigationDrawerArguments(int componentsRawId, String title) {
        this.componentsRawId = componentsRawId;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, and the Parcel constructor calls super(in) first, keeping
        // read order equal to write order.
        super.writeToParcel(dest, flags);
        dest.writeInt(componentsRawId);
        dest.writeString(title);
    }

    protected NavigationDrawerArguments(Parcel in) {
        super(in);
        this.componentsRawId = in.readInt();
        // A null title written with writeString comes back as null.
        this.title = in.readString();
    }

    public int getComponentsRawId() {
        return componentsRawId;
    }

    public String getTitle() {
        return title;
    }

    public static final Parcelable.Creator<NavigationDrawerArguments> CREATOR = new Parcelable.Creator<NavigationDrawerArguments>() {
        @Override
        public NavigationDrawerArguments createFromParcel(Parcel in) {
            return new NavigationDrawerArguments(in);
        }

        @Override
        public NavigationDrawerArguments[] newArray(int size) {
            return new NavigationDrawerArguments[size];
        }
    };
}
