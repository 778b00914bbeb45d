/*
 * Parcelable arguments for SkuDialog: the SKU list, title, module and size chart id. writeToParcel
 * writes the base class fields first and then these four in a fixed order, and the parcel
 * constructor reads them back in the same order. Any change to one side must be made to the other.
 */
package com.prisarel.appui.product.pdp.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.ArrayList;
import java.util.List;

public class SkuDialogArguments extends BaseComponentArguments {
    public static final Parcelable.Creator<SkuDialogArguments> CREATOR = new Parcelable.Creator<SkuDialogArguments>() {
        @Override
        public SkuDialogArguments createFromParcel(Parcel in) {
            return new SkuDialogArguments(in);
        }

        @Override
        public SkuDialogArguments[] newArray(int size) {
            return new SkuDialogArguments[size];
        }
    };
    /**
     * Both constructors replace this initial value. The public constructor stores the caller's
     * list itself, so later changes the caller makes to that list show up here.
     */
    private List<SkuTransform> transforms = new ArrayList<>();
    private final String title;
    private final String module;
    private final String sizeChartId;

    protected SkuDialogArguments(Parcel in) {
        super(in);
        transforms = new ArrayList<>();
        // readList rebuilds the elements with SkuTransform's class loader. Each element therefore
        // has to be a type that writeList can write.
        in.readList(transforms, SkuTransform.class.getClassLoader());
        title = in.readString();
        module = in.readString();
        sizeChartId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) at the start of the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeList(transforms);
        dest.writeString(title);
        dest.writeString(module);
        dest.writeString(sizeChartId);
    }

    /**
     * The parameter order is module before title, the reverse of how the fields are declared, so
     * callers must pass module second.
     */
    public SkuDialogArguments(List<SkuTransform> transforms, String module, String title, String sizeChartId) {
        this.transforms = transforms;
        this.title = title;
        this.module = module;
        this.sizeChartId = sizeChartId;
    }

    public List<SkuTransform> getTransforms() {
        return transforms;
    }



    public String getTitle() {
        return title;
    }

    public String getModule() {
        return module;
    }


    public String getSizeChartId() {
        return sizeChartId;
    }
}
