/*
 * Holds the data for one new-arrivals block of the master screen and carries it between Android
 * components as a Parcelable. A title and a description, each with its own visibility value, come
 * with the product list, brand names, a data string and the new-arrival, on-sale and redirection
 * fields. The parcel constructor and writeToParcel must handle the fields in exactly the same
 * order, after the superclass's own fields. NewArrivalViewHolder reads the getters to bind the
 * block.
 */
package com.prisarel.storeapp.master.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.BaseMasterItemTransform;
import com.prisarel.appui.master.business.votransform.ColoredText;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.storeapp.product.plp.business.viewtransform.PlpItemTransform;

import java.util.List;

public class MasterNewArrivalTransform extends BaseMasterItemTransform {

    /**
     * Rebuilds instances through the protected parcel constructor, and sizes typed arrays for the
     * Parcelable framework.
     */
    public static final Parcelable.Creator<MasterNewArrivalTransform> CREATOR = new Parcelable.Creator<MasterNewArrivalTransform>() {
        @Override
        public MasterNewArrivalTransform createFromParcel(Parcel in) {
            return new MasterNewArrivalTransform(in);
        }

        @Override
        public MasterNewArrivalTransform[] newArray(int size) {
            return new MasterNewArrivalTransform[size];
        }
    };
    ColoredText title;
    ColoredText description;
    /**
     * Passed unchanged to View.setVisibility by NewArrivalViewHolder, so it must hold an Android
     * visibility constant; descriptionVisibility is used the same way.
     */
    int titleVisibility;
    int descriptionVisibility;
    /**
     * The products shown in the horizontal list; NewArrivalViewHolder hands this list straight to
     * its adapter.
     */
    List<PlpItemTransform> styleList;
    List<String> legalBrandNames;
    String pcmData;


    public MasterNewArrivalTransform(String viewType, String viewSubType) {
        super(viewType, viewSubType);
    }

    /**
     * Reads in the same sequence that writeToParcel writes: super first, then title, description,
     * the two visibilities, brand names, pcmData, the two flags and the redirection type.
     * Reordering either method misreads every later field.
     */
    protected MasterNewArrivalTransform(Parcel in) {
        super(in);
        title = in.readParcelable(ColoredText.class.getClassLoader());
        description = in.readParcelable(ColoredText.class.getClassLoader());
        titleVisibility = in.readInt();
        descriptionVisibility = in.readInt();
        legalBrandNames = in.createStringArrayList();
        pcmData = in.readString();
        // Each flag is stored as a single byte, and any nonzero byte reads back as true.
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
        redirectionType = in.readParcelable(RedirectionType.class.getClassLoader());
    }

    /**
     * Writes after super.writeToParcel so the superclass's fields stay at the front, where the
     * parcel constructor's super(in) expects them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(titleVisibility);
        dest.writeInt(descriptionVisibility);
        dest.writeStringList(legalBrandNames);
        dest.writeString(pcmData);
        // A boolean goes out as the byte 1 or 0, and the constructor decodes it from that byte.
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
        dest.writeParcelable(redirectionType, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ColoredText getTitle() {
        return title;
    }

    public void setTitle(ColoredText title) {
        this.title = title;
    }

    public ColoredText getDescription() {
        return description;
    }

    public void setDescription(ColoredText description) {
        this.description = description;
    }

    public int getTitleVisibility() {
        return titleVisibility;
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    public int getDescriptionVisibility() {
        return descriptionVisibility;
    }

    public void setDescriptionVisibility(int descriptionVisibility) {
        this.descriptionVisibility = descriptionVisibility;
    }

    public List<PlpItemTransform> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<PlpItemTransform> styleList) {
        this.styleList = styleList;
    }

    public List<String> getLegalBrandNames() {
        return legalBrandNames;
    }

    public void setLegalBrandNames(List<String> legalBrandNames) {
        this.legalBrandNames = legalBrandNames;
    }

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    public boolean isNewArrival() {
        return newArrival;
    }

    public void setNewArrival(boolean newArrival) {
        this.newArrival = newArrival;
    }

    /**
     * Returns null for every position; the block's own redirection is the redirectionType field,
     * read through the no-argument getter below.
     */
    @Override
    public RedirectionType getRedirectionType(int position) {
        return null;
    }

    /**
     * The same fixed constant for every instance, reported as this item's view type.
     */
    @Override
    public int getViewType() {
        return 304;
    }

    /**
     * Declared after the accessors, but still written to and read from the parcel like the fields
     * above.
     */
    boolean newArrival;

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    boolean onSale;


    public RedirectionType getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(RedirectionType redirectionType) {
        this.redirectionType = redirectionType;
    }

    RedirectionType redirectionType;
}
