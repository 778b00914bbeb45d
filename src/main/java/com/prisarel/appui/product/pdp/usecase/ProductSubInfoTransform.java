/*
 * Parcelable holder for one product-info sub-section: a title, the title's visibility, and a list
 * of description lines.
 */
package com.prisarel.appui.product.pdp.usecase;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

public class ProductSubInfoTransform implements Parcelable {

    /**
     * Defaults to View.VISIBLE for instances built directly; ProductSubInfoMapper overwrites it
     * from the source's hasTitle.
     */
    public int titleVisibility = View.VISIBLE;
    private List<String> description;
    private String title;


    public static final Creator<ProductSubInfoTransform> CREATOR = new Creator<ProductSubInfoTransform>() {
        @Override
        public ProductSubInfoTransform createFromParcel(Parcel in) {
            return new ProductSubInfoTransform(in);
        }

        @Override
        public ProductSubInfoTransform[] newArray(int size) {
            return new ProductSubInfoTransform[size];
        }
    };

    /**
     * Reads visibility, then description lines, then title, the same order writeToParcel writes
     * them. A mismatch would misassign every field after it.
     */
    protected ProductSubInfoTransform(Parcel in) {
        this.titleVisibility = in.readInt();
        this.description = in.createStringArrayList();
        this.title = in.readString();
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public ProductSubInfoTransform(List<String> description, String title) {
        this.description = description;
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleVisibility);
        dest.writeStringList(description);
        dest.writeString(title);
    }

    public List<String> getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
