/*
 * Holds what the delivery section shows: mode availability flags, header texts, store count, an
 * error message and the pickup incentive text. Setters fill it, and it travels between components
 * as a Parcelable. The text getters fall back to localized defaults when a header is empty, and
 * getLatestDeliveryText picks one mode's text by a fixed priority. Its static strings are read
 * from the app resources when the class initializes, so the CoreLib application context has to be
 * available before the class is first used.
 */
package com.prisarel.appui.product.pdp.delivery.usecase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;

public class DeliveryDetailsResult implements Parcelable {

    private String sddHeaderText = "";
    private String nddHeaderText = "";
    private String standardHeaderText = "";
    private String hyperLocalHeaderText = "";
    /**
     * -1 marks a count that was never set. hasStores treats -1 and 0 alike as no stores.
     */
    private int storeCount = -1;
    /**
     * Resolved from resources on every construction. It has no setter, so only the parcel
     * constructor replaces it.
     */
    private String errorMessage = CoreLib.getAppContext().getResources().getString(R.string.dont_deliver_here);
    private boolean standardDelivery;

    /**
     * These are read once per process, so a later change of locale is not reflected in them.
     */
    public static final String TODAY = CoreLib.getAppContext().getResources().getString(R.string.today);
    public static final String TOMORROW = CoreLib.getAppContext().getResources().getString(R.string.tomorrow);
    public static final String WEEK = CoreLib.getAppContext().getResources().getString(R.string.in_a_week);
    public static final String THREE_HOUR_DELIVERY = CoreLib.getAppContext().getResources().getString(R.string.three_hour_delivery);
    private boolean sameDayDelivery;
    private boolean nextDayDelivery;
    private boolean hyperLocal;
    private boolean hasDeliveryOption;
    private SpannableStringBuilder eligibleStorePickUpIncentive;

    /**
     * Leaves the headers at "", the count at -1, every flag false and the incentive null.
     */
    public DeliveryDetailsResult() {

    }


    /**
     * The read order must exactly match writeToParcel: five flag bytes, four header strings, the
     * store count, the error message, then the incentive text. Fields not written there come back
     * at their defaults.
     */
    protected DeliveryDetailsResult(Parcel in) {
        standardDelivery = in.readByte() != 0;
        sameDayDelivery = in.readByte() != 0;
        nextDayDelivery = in.readByte() != 0;
        hasDeliveryOption = in.readByte() != 0;
        hyperLocal = in.readByte() != 0;
        sddHeaderText = in.readString();
        nddHeaderText = in.readString();
        standardHeaderText = in.readString();
        hyperLocalHeaderText = in.readString();
        storeCount = in.readInt();
        errorMessage = in.readString();
        // CHAR_SEQUENCE_CREATOR is the reader that pairs with TextUtils.writeToParcel. Null
        // written there comes back as null and stays null here rather than becoming an empty
        // builder.
        CharSequence incentive = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        eligibleStorePickUpIncentive = incentive == null ? null : new SpannableStringBuilder(incentive);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (standardDelivery ? 1 : 0));
        dest.writeByte((byte) (sameDayDelivery ? 1 : 0));
        dest.writeByte((byte) (nextDayDelivery ? 1 : 0));
        dest.writeByte((byte) (hasDeliveryOption ? 1 : 0));
        dest.writeByte((byte) (hyperLocal ? 1 : 0));
        dest.writeString(sddHeaderText);
        dest.writeString(nddHeaderText);
        dest.writeString(standardHeaderText);
        dest.writeString(hyperLocalHeaderText);
        dest.writeInt(storeCount);
        dest.writeString(errorMessage);
        // TextUtils.writeToParcel accepts a null value and writes the text together with its
        // parcelable spans.
        TextUtils.writeToParcel(eligibleStorePickUpIncentive, dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this field. It rebuilds instances through the protected parcel
     * constructor.
     */
    public static final Creator<DeliveryDetailsResult> CREATOR = new Creator<DeliveryDetailsResult>() {
        @Override
        public DeliveryDetailsResult createFromParcel(Parcel in) {
            return new DeliveryDetailsResult(in);
        }

        @Override
        public DeliveryDetailsResult[] newArray(int size) {
            return new DeliveryDetailsResult[size];
        }
    };

    public String getSddHeaderText() {
        return sddHeaderText;
    }

    public void setSddHeaderText(String sddHeaderText) {
        this.sddHeaderText = sddHeaderText;
    }

    public String getNddHeaderText() {
        return nddHeaderText;
    }

    public void setNddHeaderText(String nddHeaderText) {
        this.nddHeaderText = nddHeaderText;
    }

    public String getStandardHeaderText() {
        return standardHeaderText;
    }

    public void setStandardHeaderText(String standardHeaderText) {
        this.standardHeaderText = standardHeaderText;
    }

    public String getHyperLocalHeaderText() {
        return hyperLocalHeaderText;
    }

    public void setHyperLocalHeaderText(String hyperLocalHeaderText) {
        this.hyperLocalHeaderText = hyperLocalHeaderText;
    }

    public SpannableStringBuilder getEligibleStorePickUpIncentive() {
        return eligibleStorePickUpIncentive;
    }

    public void setEligibleStorePickUpIncentive(SpannableStringBuilder eligibleStorePickUpIncentive) {
        this.eligibleStorePickUpIncentive = eligibleStorePickUpIncentive;
    }

    public boolean isStandardDelivery() {
        return standardDelivery;
    }

    public boolean isSameDayDelivery() {
        return sameDayDelivery;
    }

    public boolean isNextDayDelivery() {
        return nextDayDelivery;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStandardDelivery(boolean standardDelivery) {
        this.standardDelivery = standardDelivery;
    }

    public void setSameDayaDelivery(boolean sameDayDelivery) {
        this.sameDayDelivery = sameDayDelivery;
    }

    public void setNextDayDelivery(boolean nextDayDelivery) {
        this.nextDayDelivery = nextDayDelivery;
    }

    public boolean isHyperLocal() {
        return hyperLocal;
    }

    public void setHyperLocal(boolean hyperLocal) {
        this.hyperLocal = hyperLocal;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Only a positive count counts as having stores, so the default -1 gives false.
     */
    public boolean hasStores() {
        return storeCount > 0;
    }

    public boolean isHasDeliveryOption() {
        return hasDeliveryOption;
    }

    public void setHasDeliveryOption(boolean hasDeliveryOption) {
        this.hasDeliveryOption = hasDeliveryOption;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so either value falls back to WEEK. The ndd
     * and sdd getters below work the same way, falling back to TOMORROW and TODAY.
     */
    public String getStandardDeliveryText() {
        if (!TextUtils.isEmpty(standardHeaderText))
            return standardHeaderText;
        return WEEK;
    }

    public String getNddDeliveryText() {
        if (!TextUtils.isEmpty(nddHeaderText))
            return nddHeaderText;
        return TOMORROW;
    }

    public String getSddDeliveryText() {
        if (!TextUtils.isEmpty(sddHeaderText))
            return sddHeaderText;
        return TODAY;
    }

    /**
     * Priority is same-day, then next-day, then standard, and hyper-local is never considered. For
     * example, sdd false, ndd true and an empty ndd header returns TOMORROW. It returns null when
     * none of the three is available.
     */
    public String getLatestDeliveryText() {
        if (isSameDayDelivery()) {
            return getSddDeliveryText();
        } else if (isNextDayDelivery()) {
            return getNddDeliveryText();
        } else if (isStandardDelivery())
            return getStandardDeliveryText();
        return null;
    }
}
