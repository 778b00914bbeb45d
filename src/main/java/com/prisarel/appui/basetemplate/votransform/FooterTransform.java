/*
 * Describes a footer row with two links, privacy and terms, each made of a title and a path, plus
 * a stored position. The public constructor builds redirectionType with one RedirectionType per
 * path, so index lookups map to those two links. The four strings, the position and the list all
 * travel through the Parcel after the parent's data.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import com.prisarel.appui.master.business.votransform.RedirectionType;

import java.util.ArrayList;

public class FooterTransform extends BaseMasterItemTransform {


    /**
     * These defaults apply only to the public constructor. The Parcel constructor overwrites all
     * four with the values that were written.
     */
    String privacyTitle="Privacy Policy";
    String privacyURL="/privacypolicy";
    String tAndCTitle="Terms & Conditions";
    String tAndCURL="/termsconditions";
    int position;
    public FooterTransform(String id, String lang, String type) {
        super(id, lang, type);
         // The insertion order fixes the index contract: 0 is the privacy path and 1 is the terms
         // path. The list is built once here from the default paths.
         redirectionType = new ArrayList<>();
        redirectionType.add(new RedirectionType(privacyURL));
        redirectionType.add(new RedirectionType(tAndCURL));
    }

    protected FooterTransform(Parcel in) {
        super(in);
        redirectionType  = new ArrayList<>();
        privacyTitle  = in.readString();
        privacyURL  = in.readString();
        tAndCTitle  = in.readString();
        tAndCURL  = in.readString();
        position   = in.readInt();
        redirectionType  = in.createTypedArrayList(RedirectionType.CREATOR);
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
    public int describeContents() {
        return 0;
    }

    public static final Creator<FooterTransform> CREATOR = new Creator<FooterTransform>() {
        @Override
        public FooterTransform createFromParcel(Parcel in) {
            return new FooterTransform(in);
        }

        @Override
        public FooterTransform[] newArray(int size) {
            return new FooterTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return FOOTER_VIEW;
    }


    ArrayList<RedirectionType> redirectionType;

    @Override
    public RedirectionType getRedirectionType(int pos) {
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
}
