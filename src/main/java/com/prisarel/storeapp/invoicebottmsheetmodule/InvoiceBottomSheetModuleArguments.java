/*
 * A parcelable argument bundle for the sheet: title, consignment id, an email field, customer
 * email, phone, an integer type code, an integer action code and a package-confirmation flag. The
 * dialog and the presenter read one instance and change it through its setters. The Parcel
 * constructor and writeToParcel handle the fields in the same order after the base class's data;
 * the boolean-keyed map and the path are not parcelled.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.util.HashMap;

public class InvoiceBottomSheetModuleArguments extends BaseComponentArguments {

    /**
     * The action codes share one int space with the type codes below, and the dialog compares the
     * action against ONHOLD too.
     */
    public final static int OPEN = 51;
    public final static int PRINT = 52;
    public final static int PRINT_ON_DEVICE = 53;
    public static final int INVOICE = 31;
    public static final int MANIFEST = 32;
    public static final int ONHOLD = 33;
    public static final int INVOICE_MAIL = 42;
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<InvoiceBottomSheetModuleArguments> CREATOR = new Parcelable.Creator<InvoiceBottomSheetModuleArguments>() {
        @Override
        public InvoiceBottomSheetModuleArguments createFromParcel(Parcel in) {
            return new InvoiceBottomSheetModuleArguments(in);
        }

        @Override
        public InvoiceBottomSheetModuleArguments[] newArray(int size) {
            return new InvoiceBottomSheetModuleArguments[size];
        }
    };
    private String title;
    private String consignmentId;
    private String email;
    private String customerEmail;
    int pdfType;
    int action;
    private String phone;
    /**
     * setStoreOrCustomer replaces the whole map rather than merging into it.
     */
    private HashMap<Boolean, String> map = new HashMap<>();
    private String path;
    /**
     * Only the eight-argument constructor or a Parcel can make this true; there is no setter.
     */
    private boolean isFromPackageConfirmation;

    public InvoiceBottomSheetModuleArguments() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Map and path are not read, so they keep
     * their defaults, an empty map and null.
     */
    public InvoiceBottomSheetModuleArguments(Parcel in) {
        super(in);
        title = in.readString();
        consignmentId = in.readString();
        email = in.readString();
        customerEmail = in.readString();
        pdfType = in.readInt();
        action = in.readInt();
        phone = in.readString();
        // The boolean travels as an int: 1 is true and any other value is false.
        isFromPackageConfirmation = in.readInt() == 1;
    }

    /**
     * The hold label of a consignment, to print: pdfType ONHOLD, action PRINT.
     */
    public InvoiceBottomSheetModuleArguments(String title, String consignmentId, String email) {
        this(title, consignmentId, email, null, ONHOLD, PRINT, null);
    }

    /**
     * This constructor always leaves isFromPackageConfirmation false.
     */
    public InvoiceBottomSheetModuleArguments(String title, String consignmentId, String email, String customerEmail, int pdfType, int action, String phone) {
        this.title = title;
        this.consignmentId = consignmentId;
        this.email = email;
        this.customerEmail = customerEmail;
        this.pdfType = pdfType;
        this.action = action;
        this.phone = phone;
        this.isFromPackageConfirmation = false;
    }

    public InvoiceBottomSheetModuleArguments(String title, String consignmentId, String email, String customerEmail, int pdfType, int action, String phone, boolean isFromPackageConfirmation) {
        this.title = title;
        this.consignmentId = consignmentId;
        this.email = email;
        this.customerEmail = customerEmail;
        this.pdfType = pdfType;
        this.action = action;
        this.phone = phone;
        this.isFromPackageConfirmation = isFromPackageConfirmation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(consignmentId);
        dest.writeString(email);
        dest.writeString(customerEmail);
        dest.writeInt(pdfType);
        dest.writeInt(action);
        dest.writeString(phone);
        dest.writeInt(isFromPackageConfirmation ? 1 : 0);
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public int getPdfType() {
        return pdfType;
    }

    public void setPdfType(int pdfType) {
        this.pdfType = pdfType;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPhone() {
        return phone;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStoreOrCustomer(HashMap<Boolean, String> mMap) {
        this.map = mMap;
    }

    public HashMap<Boolean, String> getStoreOrCustomer() {
        return map;
    }

    /**
     * Returns the same map object as getStoreOrCustomer.
     */
    public HashMap<Boolean, String> getStoreDetails() {
        return map;
    }

    public boolean isFromPackageConfirmation() {
        return isFromPackageConfirmation;
    }
}
