/*
 * Parcelable value object describing one change on the filter screen. Three constructors fill
 * separate field sets: a category with a chosen FilterItem, a category with a PromotionFilter, or
 * only the new-arrival and on-sale flags. Fields a constructor does not set stay null or false.
 * status is stored as given and read back through isStatus.
 */
package com.prisarel.storeapp.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;

public class FilterUpdateEvent implements Parcelable {
    FilterCategory mainFilter;
    FilterItem subFilter;
    PromotionFilter promotionFilterReqiest;
    boolean status;
    boolean newArrival;
    boolean onSale;

    public FilterUpdateEvent(FilterCategory mainFilter, FilterItem subFilter, boolean status) {
        this.mainFilter = mainFilter;
        this.subFilter = subFilter;
        this.status = status;
    }

    public FilterUpdateEvent(FilterCategory mainFilter, PromotionFilter promotionFilterReqiest, boolean status) {
        this.mainFilter = mainFilter;
        this.status = status;
        this.promotionFilterReqiest = promotionFilterReqiest;
    }

    public FilterUpdateEvent(boolean newArrival, boolean onSale) {
        this.newArrival = newArrival;
        this.onSale = onSale;
    }

    protected FilterUpdateEvent(Parcel in) {
        // Reads back in exactly the order writeToParcel writes, three parcelables then three
        // bytes; changing one side without the other misaligns every later field.
        mainFilter = in.readParcelable(FilterCategory.class.getClassLoader());
        subFilter = in.readParcelable(FilterItem.class.getClassLoader());
        promotionFilterReqiest = in.readParcelable(PromotionFilter.class.getClassLoader());
        // Any non-zero byte reads as true.
        status = in.readByte() != 0;
        newArrival = in.readByte() != 0;
        onSale = in.readByte() != 0;
    }

    public static final Creator<FilterUpdateEvent> CREATOR = new Creator<FilterUpdateEvent>() {
        @Override
        public FilterUpdateEvent createFromParcel(Parcel in) {
            return new FilterUpdateEvent(in);
        }

        @Override
        public FilterUpdateEvent[] newArray(int size) {
            return new FilterUpdateEvent[size];
        }
    };

    public boolean isNewArrival() {
        return newArrival;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public FilterCategory getMainFilter() {
        return mainFilter;
    }

    public FilterItem getSubFilter() {
        return subFilter;
    }

    public PromotionFilter getPromotionFilterReqiest() {
        return promotionFilterReqiest;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields the chosen constructor left null are written as null parcelables and read back as
        // null.
        dest.writeParcelable(mainFilter, flags);
        dest.writeParcelable(subFilter, flags);
        dest.writeParcelable(promotionFilterReqiest, flags);
        // Each boolean is written as one byte, 1 or 0, matching the readByte() != 0 checks.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (newArrival ? 1 : 0));
        dest.writeByte((byte) (onSale ? 1 : 0));
    }
}
