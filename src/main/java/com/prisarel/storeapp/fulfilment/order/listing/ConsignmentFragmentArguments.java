/*
 * Parcelable arguments for the consignment list screen: a page type, a title and an optional
 * subType. A static TYPES table maps page type keys to display titles. writeToParcel writes type,
 * title and subType after the base class's fields, and the Parcel constructor reads them back in
 * that same order. Changing one order without the other shifts every field that follows.
 */
package com.prisarel.storeapp.fulfilment.order.listing;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class ConsignmentFragmentArguments extends BaseComponentArguments {

    public static final String ASSIGNED = "ASSIGNED";
    public static final String UPCOMING = "UPCOMING";
    /**
     * The value is "ONHOLD", not "HOLD". The list fragment compares argument types against this
     * constant, while the page type status it sends is the literal "HOLD".
     */
    public static final String HOLD = "ONHOLD";
    public static final String MISSED = "MISSED";
    public static final String FULLFILLED_BY_ME = "FULLFILLED_BY_ME";
    public static final String READY_FOR_CUSTOMERPICK = "READY_FOR_CUSTOMERPICK";
    public static final String PLACED_ORDERS_BY_STORE = "PLACED_ORDERS_BY_STORE";
    public static final String HANDOVER_TO_COURIER = "HANDOVER_TO_COURIER";
    public static final String REJECTED = "REJECTED";
    public static final String DELIVERY_BY_STORE = "DELIVERY_BY_STORE";
    public static final String HOLD_DETAILS = "ONHOLD_DETAILS";
    public static final String LIST_DETAILS = "LIST_DETAILS";
    public static final String DELIVERED_NOT_PROCESSED = "DELIVERED_NOT_PROCESSED";
    public static final String PENDING_INVENTORY_UPDATE = "PENDING_INVENTORY_UPDATE";
    public static final String SCAN_V2 = "SCAN_V2";
    public static final String PREVIEW_VIDEO = "PREVIEW_VIDEO";

    /**
     * Filled once in the static block when the class first loads, which needs CoreLib's app
     * context to be ready. The capacity of 4 is only a starting size; the map grows to hold its 15
     * entries. Keys with no entry, such as DELIVERY_BY_STORE or HOLD_DETAILS, give null from get.
     */
    public static HashMap<String, String> TYPES = new HashMap<>(4);

    static {
        Resources resources = CoreLib.getAppContext().getResources();
        TYPES.put(ASSIGNED, resources.getString(R.string.assigned_to_this_store));
        TYPES.put(HOLD, resources.getString(R.string.orders_on_hold));
        TYPES.put(MISSED, resources.getString(R.string.missed_orders));
        TYPES.put(FULLFILLED_BY_ME, resources.getString(R.string.fulfilled_orders));
        TYPES.put(READY_FOR_CUSTOMERPICK, resources.getString(R.string.ready_for_pickup));
        TYPES.put(PLACED_ORDERS_BY_STORE, resources.getString(R.string.order_placed_by));
        // A literal key with no constant of its own.
        TYPES.put("Customer", resources.getString(R.string.orders_fulfilled_by_this_store));
        TYPES.put(HANDOVER_TO_COURIER, resources.getString(R.string.ready_for_courier));
        TYPES.put(REJECTED, resources.getString(R.string.rejected_orders));
        TYPES.put(UPCOMING, resources.getString(R.string.upcoming));
        TYPES.put(DELIVERED_NOT_PROCESSED, resources.getString(R.string.delivered_not_processed));
        TYPES.put(PENDING_INVENTORY_UPDATE, resources.getString(R.string.pending_inventory_update));
        // These three keys map to fixed strings instead of resource text.
        TYPES.put(LIST_DETAILS, "DETAILS");
        TYPES.put(SCAN_V2, "SCAN_V2");
        TYPES.put(PREVIEW_VIDEO, "PREVIEW_VIDEO");

    }

    /**
     * SOURCE retention means the annotation is dropped at compile time. It declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Module {
    }

    private final String type;
    private final String title;
    /**
     * Stays null unless setSubType is called. A null is written to the parcel as is and read back
     * as null.
     */
    private String subType = null;

    /**
     * Reads strings in the order writeToParcel writes them; the base constructor first consumes
     * its own fields.
     */
    protected ConsignmentFragmentArguments(Parcel in) {
        super(in);
        type = in.readString();
        title = in.readString();
        subType = in.readString();
    }

    /**
     * subType starts out null here.
     */
    public ConsignmentFragmentArguments(String type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subType);
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild the arguments from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ConsignmentFragmentArguments> CREATOR = new Parcelable.Creator<ConsignmentFragmentArguments>() {
        @Override
        public ConsignmentFragmentArguments createFromParcel(Parcel in) {
            return new ConsignmentFragmentArguments(in);
        }

        @Override
        public ConsignmentFragmentArguments[] newArray(int size) {
            return new ConsignmentFragmentArguments[size];
        }
    };
}
