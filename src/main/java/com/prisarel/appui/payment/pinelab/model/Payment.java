/*
 * Transaction result details covering card, approval, batch, merchant and timing fields, read from
 * JSON by Gson under the annotation names and carried between Android components as a Parcelable.
 * There are no setters, so values come only from Gson or from the Parcel constructor. The Parcel
 * constructor and writeToParcel must list the fields in the same order with matching types,
 * because a Parcel stores no field names.
 */
package com.prisarel.appui.payment.pinelab.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {

    @SerializedName("BillingRefNo")
    private String  transactionId;
    @SerializedName("ApprovalCode")
    private String  approvalCode;
    @SerializedName("HostResponse")
    private String  hostResponse;
    @SerializedName("CardNumber")
    private String  cardNumber;
    @SerializedName("ExpiryDate")
    private String  expiryDate;
    @SerializedName("CardholderName")
    private String  cardHolderName;
    @SerializedName("CardType")
    private String  cardType;
    /**
     * Invoice and batch numbers are primitive longs, so a key absent from the JSON leaves them at
     * 0 rather than null.
     */
    @SerializedName("InvoiceNumber")
    private long  invoiceNumber;
    @SerializedName("BatchNumber")
    private long  batchNumber;
    @SerializedName("TerminalId")
    private String  terminalId;
    /**
     * Points are a long read from LoyaltyPointsAwarded; the Java name differs from the key.
     */
    @SerializedName("LoyaltyPointsAwarded")
    private long  loyalityPointsReward;
    @SerializedName("Remark")
    private String  remark;
    /**
     * Several Java names here are spelled differently from their JSON keys; Gson matches only the
     * annotation value, so renaming a field does not change the JSON but changing an annotation
     * does.
     */
    @SerializedName("AcquirerName")
    private String aquirerName;
    @SerializedName("MerchantId")
    private String merchnatId;
    @SerializedName("RetrievalReferenceNumber")
    private String retrievalReferenceNumber;
    /**
     * Entry mode and the print-cardholder-name flag are plain ints whose code meanings this class
     * does not define.
     */
    @SerializedName("CardEntryMode")
    private int cardEntryMode;
    @SerializedName("PrintCardholderName")
    private int printCardHolderName;
    @SerializedName("MerchantName")
    private String  merchantName;
    @SerializedName("MerchantAddress")
    private String  merchantAddress;
    @SerializedName("MerchantCity")
    private String  merchantCity;
    @SerializedName("PlutusVersion")
    private String  plutusVersion;
    @SerializedName("AcquiringBankCode")
    private String  aquiringBankCode;
    /**
     * The processed amount is a string here, while DoTransaction sends its amount as a long.
     */
    @SerializedName("AmountProcessed")
    private String  amountProcessed;
    /**
     * Date and time arrive as separate strings, and this class does no parsing of either.
     */
    @SerializedName("TransactionDate")
    private String  transactionDate;
    @SerializedName("TransactionTime")
    private String  transactionTime;

    public String getTransactionId() {
        return transactionId;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public String getHostResponse() {
        return hostResponse;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public long getInvoiceNumber() {
        return invoiceNumber;
    }

    public long getBatchNumber() {
        return batchNumber;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public long getLoyalityPointsReward() {
        return loyalityPointsReward;
    }

    public String getRemark() {
        return remark;
    }

    public String getAquirerName() {
        return aquirerName;
    }

    public String getMerchnatId() {
        return merchnatId;
    }

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public int getCardEntryMode() {
        return cardEntryMode;
    }

    public int getPrintCardHolderName() {
        return printCardHolderName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getPlutusVersion() {
        return plutusVersion;
    }

    public String getAquiringBankCode() {
        return aquiringBankCode;
    }

    public String getAmountProcessed() {
        return amountProcessed;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    /**
     * Reads fields in writeToParcel's order; each readString, readLong or readInt must match the
     * write at the same position, or every later value shifts and comes back wrong.
     */
    protected Payment(Parcel in) {
        transactionId = in.readString();
        approvalCode = in.readString();
        hostResponse = in.readString();
        cardNumber = in.readString();
        expiryDate = in.readString();
        cardHolderName = in.readString();
        cardType = in.readString();
        // invoiceNumber, batchNumber and loyalityPointsReward are the only longs, and the two ints
        // come right after retrievalReferenceNumber.
        invoiceNumber = in.readLong();
        batchNumber = in.readLong();
        terminalId = in.readString();
        loyalityPointsReward = in.readLong();
        remark = in.readString();
        aquirerName = in.readString();
        merchnatId = in.readString();
        retrievalReferenceNumber = in.readString();
        cardEntryMode = in.readInt();
        printCardHolderName = in.readInt();
        merchantName = in.readString();
        merchantAddress = in.readString();
        merchantCity = in.readString();
        plutusVersion = in.readString();
        aquiringBankCode = in.readString();
        amountProcessed = in.readString();
        transactionDate = in.readString();
        transactionTime = in.readString();
    }

    /**
     * Android recreates a Payment from a Parcel through this CREATOR; newArray only sizes the
     * array.
     */
    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    /**
     * No file descriptors are held, so the mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means appending a write here and a read at the same position in the
        // Parcel constructor.
        dest.writeString(transactionId);
        dest.writeString(approvalCode);
        dest.writeString(hostResponse);
        dest.writeString(cardNumber);
        dest.writeString(expiryDate);
        dest.writeString(cardHolderName);
        dest.writeString(cardType);
        dest.writeLong(invoiceNumber);
        dest.writeLong(batchNumber);
        dest.writeString(terminalId);
        dest.writeLong(loyalityPointsReward);
        dest.writeString(remark);
        dest.writeString(aquirerName);
        dest.writeString(merchnatId);
        dest.writeString(retrievalReferenceNumber);
        dest.writeInt(cardEntryMode);
        dest.writeInt(printCardHolderName);
        dest.writeString(merchantName);
        dest.writeString(merchantAddress);
        dest.writeString(merchantCity);
        dest.writeString(plutusVersion);
        dest.writeString(aquiringBankCode);
        dest.writeString(amountProcessed);
        dest.writeString(transactionDate);
        dest.writeString(transactionTime);
    }


}
