/*
 * Holds one currency's code, display texts, display type, two price values and a default flag, and
 * passes them between components as a Parcelable. The shown code offers only getters, and the only
 * constructor reads from a Parcel.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;

public class Currency implements Parcelable {
    public static final String DEFAULT_CURRENCY = "Rs. ";
    private String code;
    private String selectionName;
    private String priceDisplayText;
    private String displayType;
    private double styleAcceptMinPrice;
    private double priceFilterCeilValue;
    /**
     * Geography.setDefaultCurrencyAndLanguage picks the first currency with this flag set as the
     * geography's default.
     */
    private boolean isDefault;


    protected Currency(Parcel in) {
        code = in.readString();
        selectionName = in.readString();
        priceDisplayText = in.readString();
        displayType = in.readString();
        styleAcceptMinPrice = in.readDouble();
        priceFilterCeilValue = in.readDouble();
        // The flag is stored as one byte, and any non-zero value means true.
        isDefault = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because Parcel values carry
        // no names.
        dest.writeString(code);
        dest.writeString(selectionName);
        dest.writeString(priceDisplayText);
        dest.writeString(displayType);
        dest.writeDouble(styleAcceptMinPrice);
        dest.writeDouble(priceFilterCeilValue);
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getSelectionName() {
        return selectionName;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public String getDisplayType() {
        return displayType;
    }

    public double getStyleAcceptMinPrice() {
        return styleAcceptMinPrice;
    }

    public double getPriceFilterCeilValue() {
        return priceFilterCeilValue;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
