/*
 * Parcelable arguments for the promotions dialog: the transform list, a title string and a module
 * name. The public constructor chooses the plural offer title when more than one transform is
 * given and the singular one otherwise. writeToParcel and the Parcel constructor must keep the
 * same field order, transforms, then offer text, then module, after the base class fields.
 */
package com.prisarel.appui.product.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

public class PromotionsArguments extends BaseComponentArguments {

    private final String offerText;

    private final String module;

    /**
     * Reads fields in exactly the order writeToParcel writes them. The field initializer's list is
     * replaced by a fresh one filled from the parcel.
     */
    protected PromotionsArguments(Parcel in) {
        super(in);
        transforms = new ArrayList<>();
        in.readList(transforms, PromotionTransform.class.getClassLoader());
        offerText = in.readString();
        module = in.readString();
    }

    private List<PromotionTransform> transforms = new ArrayList<>();

    public PromotionsArguments(List<PromotionTransform> transforms, String module) {
        // The list is stored as passed and getTransforms returns that same instance.
        this.transforms = transforms;
        // For example, two transforms select R.string.offers, while one, zero or a null list
        // select R.string.offer.
        offerText = (( transforms != null && transforms.size() > 1)?CoreLib.getAppContext().getString(R.string.offers):CoreLib.getAppContext().getString(R.string.offer));
        this.module = module;
    }

    public List<PromotionTransform> getTransforms() {
        return transforms;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getModule() {
        return module;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList requires every transform to be a type the parcel can write, and the
        // constructor reads it back with PromotionTransform's class loader.
        dest.writeList(transforms);
        dest.writeString(offerText);
        dest.writeString(module);
    }

    public static final Parcelable.Creator<PromotionsArguments> CREATOR = new Parcelable.Creator<PromotionsArguments>() {
        @Override
        public PromotionsArguments createFromParcel(Parcel in) {
            return new PromotionsArguments(in);
        }

        @Override
        public PromotionsArguments[] newArray(int size) {
            return new PromotionsArguments[size];
        }
    };
}
