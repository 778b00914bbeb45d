/*
 * Describes one brand: its id, legal names, collection, display name, parent brand and a map of
 * images keyed by string. Parceling flattens the map into a count followed by two parallel string
 * lists of keys and values, which the Parcel constructor zips back into a map. The parent brand
 * falls back to the brand id, and the logo is the image stored under the brand id.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBrand implements Parcelable {
    public static final Creator<MainBrand> CREATOR = new Creator<MainBrand>() {
        @Override
        public MainBrand createFromParcel(Parcel in) {
            return new MainBrand(in);
        }

        @Override
        public MainBrand[] newArray(int size) {
            return new MainBrand[size];
        }
    };
    String brandId;
    List<String> legalBrandName;
    String collectionId;
    String brandName;
    public String parentBrand;
    public HashMap<String, String> images;

    protected MainBrand(Parcel in) {
        brandId = in.readString();
        legalBrandName = in.createStringArrayList();
        collectionId = in.readString();
        brandName = in.readString();
        parentBrand = in.readString();
        // This is the count written by writeToParcel. When it is zero no lists follow, so reading
        // stops here and images becomes an empty map; a null map therefore comes back as an empty
        // one.
        int i = in.readInt();
        if (i > 0) {
            List<String> lg = in.createStringArrayList();
            List<String> url = in.createStringArrayList();
            images = new HashMap<>();
            // Pairs entries by index, relying on both lists holding exactly i items in the same
            // order, as writeToParcel produces them.
            for (int ii = 0; ii < i; ii++) {
                images.put(lg.get(ii), url.get(ii));
            }
        } else {
            images = new HashMap<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(brandId);
        parcel.writeStringList(legalBrandName);
        parcel.writeString(collectionId);
        parcel.writeString(brandName);
        parcel.writeString(parentBrand);
        int imageCount = images != null ? images.size() : 0;
        parcel.writeInt(imageCount);
        if (imageCount > 0) {
            List<String> lgn = new ArrayList<>();
            List<String> url = new ArrayList<>();
            // Filling both lists in a single pass over the key set keeps each key and its value at
            // the same index.
            for (String key : images.keySet()) {
                lgn.add(key);
                url.add(images.get(key));
            }
            parcel.writeStringList(lgn);
            parcel.writeStringList(url);
        }
    }

    public String getBrandId() {
        return brandId;
    }

    public List<String> getLegalBrandName() {
        return legalBrandName;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * For example, brandId "b1" with a parentBrand that Utils.checkEmpty reports as empty returns
     * "b1".
     */
    public String getParentBrand() {
        return Utils.checkEmpty(parentBrand) ? brandId : parentBrand;
    }

    /**
     * Returns "" when there are no images; otherwise it returns the entry keyed by brandId, which
     * is null when no such key exists.
     */
    public String getBrandLogo() {
        if (images == null || images.isEmpty())
            return "";
        else
            return images.get(getBrandId());
    }
}
