/*
 * Footer item with privacy-policy and terms links, reporting FOOTER_VIEW as its view type. The
 * String constructor turns the two default paths into external-URL redirections, with privacy at
 * index 0 and terms at index 1. Parcelling writes the base fields, the four strings, this class's
 * own position and then the redirection list.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FooterTransform extends BaseMasterItemTransform {

    public static final Parcelable.Creator<FooterTransform> CREATOR = new Parcelable.Creator<FooterTransform>() {
        @Override
        public FooterTransform createFromParcel(Parcel in) {
            return new FooterTransform(in);
        }

        @Override
        public FooterTransform[] newArray(int size) {
            return new FooterTransform[size];
        }
    };
    /**
     * Defaults come from field initialisers, which run before the constructor body, so the String
     * constructor can read them; the Parcel constructor overwrites them.
     */
    String privacyTitle="Privacy Policy";
    String privacyURL="/privacypolicy";
    String tAndCTitle="Terms & Conditions";
    String tAndCURL="/termsconditions";
    /**
     * A separate field from the base class's position, hidden by the overridden getPosition and
     * setPosition; both values are parcelled, the base one first.
     */
    int position;

    /**
     * Initialised empty so that the String constructor can add to it; the Parcel constructor
     * replaces it.
     */
    ArrayList<RedirectionType> redirectionType=new ArrayList<>();

    protected FooterTransform(Parcel in) {
        super(in);
        privacyTitle=in.readString();
        privacyURL=in.readString();
        tAndCTitle=in.readString();
        tAndCURL=in.readString();
        position=in.readInt();
        redirectionType=in.createTypedArrayList(RedirectionType.CREATOR);
    }

    public FooterTransform(String storyIndex, String storyType) {
        super(storyIndex, storyType);
        // The order fixes the indexes: 0 is privacy and 1 is terms, matching what
        // getRedirectionType(pos) returns.
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(privacyTitle);
        dest.writeString(privacyURL);
        dest.writeString(tAndCTitle);
        dest.writeString(tAndCURL);
        dest.writeInt(position);
        dest.writeTypedList(redirectionType);
    }

    @Override
    public RedirectionType getRedirectionType(int pos) {
        // For a footer built with the String constructor the valid indexes are 0 and 1; any other
        // index makes ArrayList.get throw.
        return redirectionType.get(pos);
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public String getPrivacyURL() {
        return privacyURL;
    }

    public String gettAndCTitle() {
        return tAndCTitle;
    }

    public String gettAndCURL() {
        return tAndCURL;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return FOOTER_VIEW;
    }
}
