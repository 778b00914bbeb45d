/*
 * Common parent for filter entries that are parcelled polymorphically. writeToParcel writes the
 * getType tag before the subclass fields, and CREATOR reads that tag to choose
 * PromotionFilterSubCategory, FilterNewArrivalsVO or FilterItem. Entries order by searchable value
 * unless a subclass overrides compareTo.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class FilterSubCategoryBase implements com.daldelia.arvind.localsearch.ISearchBase, Parcelable {
    public final static int NORMAL = 0;
    public final static int PROMOTION = 1;
    public final static int NEWARRIVAL = 2;

    public static final Parcelable.Creator<FilterSubCategoryBase> CREATOR = new Parcelable.Creator<FilterSubCategoryBase>() {
        @Override
        public FilterSubCategoryBase createFromParcel(Parcel source) {
            // The tag is consumed here, so each createTo starts at its own first field;
            // unrecognised tags fall through to FilterItem.
            switch (source.readInt()) {
                case PROMOTION:
                    return PromotionFilterSubCategory.createTo(source);
                case NEWARRIVAL:
                    return  FilterNewArrivalsVO.createTo(source);
                case NORMAL:
                default:
                    return  FilterItem.createTo(source);
            }
        }

        @Override
        public FilterSubCategoryBase[] newArray(int size) {
            return new FilterSubCategoryBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        writeTo(dest);
    }

    public abstract void writeTo(Parcel dest);

    @Override
    public int compareTo(com.daldelia.arvind.localsearch.ISearchBase another) {
        // Plain string comparison of searchable values, e.g. "Blue" sorts before "Red".
        return getSearchableValue().compareTo(another.getSearchableValue());
    }

    public int getType() {
        return NORMAL;
    }
}
