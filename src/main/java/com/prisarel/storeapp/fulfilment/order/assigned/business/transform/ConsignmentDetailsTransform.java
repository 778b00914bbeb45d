/*
 * Extends the consignment detail data with payment status, channel, dispatch-after date, source
 * banner, four flags and nested price details. Parcel round trips chain to the base class:
 * writeToParcel calls super first and the Parcel constructor calls super(in) first, so the base
 * fields always precede this class's fields in the stream. CREATOR builds this subclass, so
 * parcels written here must be read through ConsignmentDetailsTransform.CREATOR; the base CREATOR
 * would stop after the base fields.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.business.transform;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.order.consignmentpricedetails.ConsignmentListPriceDetailsTransform;

public class ConsignmentDetailsTransform extends AbstractConsignmentDetailsTransform
        implements Parcelable {
    private String paymentStatus;
    private String channel;
    private String dispatchAfterDate;
    private String sourceBanner;
    private boolean allItemsQCPassed;
    private boolean storePick;
    private boolean qcPassed;
    private boolean isPosAvailable;
    private ConsignmentListPriceDetailsTransform consignmentPriceDetailsTransforms;

    public ConsignmentDetailsTransform() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: the base class's fields, four strings,
     * four flag bytes, then the price details. Reordering either side shifts every later field.
     */
    protected ConsignmentDetailsTransform(Parcel in) {
        super(in);
        paymentStatus = in.readString();
        channel = in.readString();
        dispatchAfterDate = in.readString();
        sourceBanner = in.readString();
        allItemsQCPassed = in.readByte() != 0;
        storePick = in.readByte() != 0;
        qcPassed = in.readByte() != 0;
        isPosAvailable = in.readByte() != 0;
        // The price details class's own class loader is passed so readParcelable can locate that
        // type when the parcel is read.
        consignmentPriceDetailsTransforms = in.readParcelable(ConsignmentListPriceDetailsTransform.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, mirroring super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(paymentStatus);
        dest.writeString(channel);
        dest.writeString(dispatchAfterDate);
        dest.writeString(sourceBanner);
        // Flags are stored as bytes 1 or 0 and read back by testing for non-zero.
        dest.writeByte((byte) (allItemsQCPassed ? 1 : 0));
        dest.writeByte((byte) (storePick ? 1 : 0));
        dest.writeByte((byte) (qcPassed ? 1 : 0));
        dest.writeByte((byte) (isPosAvailable ? 1 : 0));
        // Writes the nested price details with the same flags; a null value is written and read
        // back as null.
        dest.writeParcelable(consignmentPriceDetailsTransforms, flags);
    }

    public ConsignmentListPriceDetailsTransform getConsignmentPriceDetailsTransforms() {
        return consignmentPriceDetailsTransforms;
    }

    public void setConsignmentPriceDetailsTransforms(ConsignmentListPriceDetailsTransform consignmentPriceDetailsTransforms) {
        this.consignmentPriceDetailsTransforms = consignmentPriceDetailsTransforms;
    }

    public boolean isStorePick() {
        return storePick;
    }

    public void setStorePick(boolean storePick) {
        this.storePick = storePick;
    }

    public boolean isQcPassed() {
        return qcPassed;
    }

    public void setQcPassed(boolean qcPassed) {
        this.qcPassed = qcPassed;
    }

    public boolean isPosAvailable() {
        return isPosAvailable;
    }

    public void setPosAvailable(boolean posAvailable) {
        isPosAvailable = posAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides the base class CREATOR so unparceling yields a ConsignmentDetailsTransform with all
     * its fields.
     */
    public static final Creator<ConsignmentDetailsTransform> CREATOR = new Creator<ConsignmentDetailsTransform>() {
        @Override
        public ConsignmentDetailsTransform createFromParcel(Parcel in) {
            return new ConsignmentDetailsTransform(in);
        }

        @Override
        public ConsignmentDetailsTransform[] newArray(int size) {
            return new ConsignmentDetailsTransform[size];
        }
    };

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDispatchAfterDate() {
        return dispatchAfterDate;
    }

    public void setDispatchAfterDate(String dispatchAfterDate) {
        this.dispatchAfterDate = dispatchAfterDate;
    }

    public String getSourceBanner() {
        return sourceBanner;
    }

    public void setSourceBanner(String sourceBanner) {
        this.sourceBanner = sourceBanner;
    }
}
