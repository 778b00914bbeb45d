/*
 * Carries the sheet's data between its parts: title, consignment id, return id, and the invoice
 * number the user types. It is a Parcelable so it can be passed as component arguments. The view
 * fills in the invoice number, and the interactor reads the return id and invoice number to build
 * the request. A Boolean-keyed map is also held through setStoreOrCustomer and getStoreDetails.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.HashMap;

public class EnterInvoiceBottomSheetModuleArguments extends BaseComponentArguments {

    private String title;
    private String consignmentId;
    private String returnPosInvoiceNumber;
    private String returnId;

    /**
     * The map is held only in memory. The parcel constructor and writeToParcel carry just the four
     * strings, so an instance rebuilt from a parcel starts with this empty map, not the one set
     * earlier.
     */
    private HashMap<Boolean, String> map = new HashMap<>();

    /**
     * This form leaves all four strings null until the setters run.
     */
    public EnterInvoiceBottomSheetModuleArguments() {}

    public EnterInvoiceBottomSheetModuleArguments(String title, String consignmentId, String returnPosInvoiceNumber,
                                                  String returnId) {
        this.title = title;
        this.consignmentId = consignmentId;
        this.returnPosInvoiceNumber = returnPosInvoiceNumber;
        this.returnId = returnId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after the base class's own
     * data. Adding a field means changing both methods in step; otherwise later strings shift into
     * the wrong fields.
     */
    public EnterInvoiceBottomSheetModuleArguments(Parcel in) {
        super(in);
        title = in.readString();
        consignmentId = in.readString();
        returnPosInvoiceNumber = in.readString();
        returnId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(consignmentId);
        dest.writeString(returnPosInvoiceNumber);
        dest.writeString(returnId);
    }

    // Parcelable Creator
    public static final Parcelable.Creator<EnterInvoiceBottomSheetModuleArguments> CREATOR =
            new Parcelable.Creator<EnterInvoiceBottomSheetModuleArguments>() {
                @Override
                public EnterInvoiceBottomSheetModuleArguments createFromParcel(Parcel in) {
                    return new EnterInvoiceBottomSheetModuleArguments(in);
                }

                @Override
                public EnterInvoiceBottomSheetModuleArguments[] newArray(int size) {
                    return new EnterInvoiceBottomSheetModuleArguments[size];
                }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public String getReturnPosInvoiceNumber() {
        return returnPosInvoiceNumber;
    }

    public void setReturnPosInvoiceNumber(String returnPosInvoiceNumber) {
        this.returnPosInvoiceNumber = returnPosInvoiceNumber;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public void setStoreOrCustomer(HashMap<Boolean, String> map ) {
        this.map = map;
    }
    public HashMap<Boolean, String> getStoreDetails(){
        return map;
    }
}
