/*
 * Holds one promotion for display, with its ids, texts, terms and a selected flag. It also has two
 * public visibility values that a view binds directly. It can be parcelled so promotion lists pass
 * between Android components.
 */
package com.prisarel.appui.product.base.viewtransform;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionTransform implements Parcelable {

    private String countText;
    private String displayName;
    private String id;
    private String tnc;
    /**
     * These start with the terms hidden and the divider shown; callers change these public fields,
     * and parcelling keeps their values.
     */
    public int tncVisibility = GONE;
    public int dividerVisibility = VISIBLE;
    private boolean selected = false;
    private String name;
    public PromotionTransform() {
    }

    /**
     * Must read in the same order writeToParcel writes: countText, displayName, id, tnc,
     * tncVisibility, the selected byte, name, then dividerVisibility. Reordering either side
     * shifts every later field.
     */
    protected PromotionTransform(Parcel in) {
        countText = in.readString();
        displayName = in.readString();
        id = in.readString();
        tnc = in.readString();
        tncVisibility = in.readInt();
        // Any non-zero byte counts as selected; writeToParcel writes 1 or 0.
        selected = in.readByte() != 0;
        name = in.readString();
        dividerVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countText);
        dest.writeString(displayName);
        dest.writeString(id);
        dest.writeString(tnc);
        dest.writeInt(tncVisibility);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(name);
        dest.writeInt(dividerVisibility);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromotionTransform> CREATOR = new Creator<PromotionTransform>() {
        @Override
        public PromotionTransform createFromParcel(Parcel in) {
            return new PromotionTransform(in);
        }

        @Override
        public PromotionTransform[] newArray(int size) {
            return new PromotionTransform[size];
        }
    };

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True only when tnc holds at least one character; null and empty both give false.
     */
    public synchronized boolean hasTnC() {
        return tnc != null && !tnc.isEmpty();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
