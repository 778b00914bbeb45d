/*
 * Models one entry in a payment option list. It holds the view type that picks its row, a title
 * and styled text, a selected flag, a generic value with an optional list of values, and gateway
 * data such as the requested gateway, the eligible gateways and the bin number. getViewType
 * returns the id set through setType and exposes it via IViewType. Parcelable support carries only
 * some of the fields, written and read in one fixed order.
 */
package com.prisarel.appui.payment.transforms;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.prisarel.appui.product.checkout.payment.newclasses.LoyaltyNew;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentBasedDetails;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.PricingOverallPaymentDetails;
import com.daldelia.arvind.adapter.IViewType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class PaymentListTransformAbstract<T> implements Parcelable, IViewType {

    /**
     * View type ids for rows; getViewType returns whichever of these was passed to setType. Values
     * run 1 to 10 and then 16 to 25, with no two equal.
     */
    public static final int SAVED_CARDS = 1;
    public static final int DEBIT_CREDIT_CARD = 2;
    public static final int NET_BANKING = 3;
    public static final int COD = 4;
    public static final int AMOUNT = 5;
    public static final int PAYMENT_OPTIONS = 6;
    public static final int ERROR = 7;
    public static final int PAY_AT_STORE = 8;
    public static final int EZETAP = 9;
    public static final int UPI = 10;
    public static final int PAY_VIA_LINK= 16;
    public static final int PINELAB = 17;
    public static final int PINELAB_CARD = 18;
    public static final int PINELAB_WALLET = 19;
    public static final int PINELAB_UPI = 20;
    public static final int PINELAB_GIFT_CARD = 21;
    public static final int LOYALTY_TYPE = 22;
    public static final int WALLET = 23;
    public static final int OTHER_WALLET = 24;

    public static final int CARD_LESS_EMI = 25;

    /**
     * Has source retention and declares no members, so it does not limit which ints reach setType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentListItemType {
    }

    /**
     * Rebuilds entries through the protected Parcel constructor, so only the parcelled fields come
     * back.
     */
    public static final Creator<PaymentListTransformAbstract> CREATOR = new Creator<PaymentListTransformAbstract>() {
        @Override
        public PaymentListTransformAbstract createFromParcel(Parcel in) {
            return new PaymentListTransformAbstract(in);
        }

        @Override
        public PaymentListTransformAbstract[] newArray(int size) {
            return new PaymentListTransformAbstract[size];
        }
    };
    protected boolean selected;
    /**
     * Starts as true under both constructors, because the parcel never carries this flag.
     */
    protected boolean disablePaymentOptions=true;
    private int type;
    private String title;
    private T value;
    private String paymentTypeCode;
    private List<T> allValues;
    private String description;
    private String requestedPG;
    /**
     * Gateway names scanned by razorPayAvailable; they must be set before that call, because the
     * loop reads the array directly.
     */
    private String[] eligiblePGList;
    private String binNumber;
    private SpannableStringBuilder paymentTitleBasedCharges;
    private LoyaltyNew.PaymentDetailsLoyalty paymentDetailsLoyalty;
    private SpannableStringBuilder titleDisplayName;
    private PaymentBasedDetails paymentBasedDetails;
    public PricingOverallPaymentDetails paymentDetails;


    public PricingOverallPaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PricingOverallPaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }



    public SpannableStringBuilder getPaymentTitleBasedCharges() {
        return paymentTitleBasedCharges;
    }

    public void setPaymentTitleBasedCharges(SpannableStringBuilder paymentTitleBasedCharges) {
        this.paymentTitleBasedCharges = paymentTitleBasedCharges;
    }


    public String[] getEligiblePGList() {
        return eligiblePGList;
    }

    public void setEligiblePGList(String[] eligiblePGList) {
        this.eligiblePGList = eligiblePGList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequestedPG() {
        return requestedPG;
    }

    public void setRequestedPG(String requestedPG) {
        this.requestedPG = requestedPG;
    }

    public PaymentListTransformAbstract() {
    }

    /**
     * An overload chosen by argument type: a loyalty details object is stored in
     * paymentDetailsLoyalty, not in paymentDetails.
     */
    public void setPaymentDetails(LoyaltyNew.PaymentDetailsLoyalty paymentDetailsLoyalty) {
        this.paymentDetailsLoyalty = paymentDetailsLoyalty;
    }

    public LoyaltyNew.PaymentDetailsLoyalty getPaymentDetailsLoyalty() {
        return paymentDetailsLoyalty;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: selected byte, type, title,
     * paymentTypeCode, requestedPG, binNumber. Reordering either side shifts every later value.
     */
    protected PaymentListTransformAbstract(Parcel in) {
        selected = in.readByte() != 0;
        type = in.readInt();
        title = in.readString();
        paymentTypeCode = in.readString();
        requestedPG=in.readString();
        binNumber=in.readString();
    }

    public List<T> getAllValues() {
        return allValues;
    }

    public boolean isAllValuesAvailable() {
        // True only for a non-null, non-empty list; for example, an empty list gives false.
        return allValues!=null&&!allValues.isEmpty();
    }

    public void setAllValues(List<T> allValues) {
        this.allValues = allValues;
    }


    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeString(paymentTypeCode);
        parcel.writeString(requestedPG);
        parcel.writeString(binNumber);
    }

    public String getTitle() {
        return title;
    }

    public T getValue() {
        return value;
    }

    /**
     * Returns the id stored by setType; it is zero until setType is called, which matches none of
     * the constants above.
     */
    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisablePaymentOptions() {
        return disablePaymentOptions;
    }

    public void setDisablePaymentOptions(boolean disablePaymentOptions) {
        this.disablePaymentOptions = disablePaymentOptions;
    }

    public SpannableStringBuilder getTitleDisplayName() {
        return titleDisplayName;
    }

    public void setTitleDisplayName(SpannableStringBuilder titleDisplayName) {
        this.titleDisplayName = titleDisplayName;
    }

    public PaymentBasedDetails getPaymentBasedDetails() {
        return paymentBasedDetails;
    }

    public void setPaymentBasedDetails(PaymentBasedDetails paymentBasedDetails) {
        this.paymentBasedDetails = paymentBasedDetails;
    }

    /**
     * Scans eligiblePGList in order and returns the first entry whose lowercase form equals the
     * target name, keeping that entry's original capitals. With no match, including an empty
     * array, it returns the fixed fallback gateway name.
     */
    public String razorPayAvailable() {
        for (String pg:eligiblePGList){
            if (pg.toLowerCase().equals("razorpay")){
                return pg;
            }
        }
        return "payu";
    }

    public String getBinNumber() {
        return binNumber;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }
}
