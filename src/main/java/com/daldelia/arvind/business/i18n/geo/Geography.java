/*
 * Describes one country: its code, names, date format, flag, address input fields, phone details,
 * and the languages and currencies it supports. After the data is loaded,
 * setDefaultCurrencyAndLanguage derives the default country code, currency, language and delivery
 * field from those lists. getDefaultCountryCode then builds a phone input model from the country
 * code and phone details. The class is Parcelable, and its fields are written and read in one
 * fixed order.
 */
package com.daldelia.arvind.business.i18n.geo;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.R;
import com.daldelia.arvind.business.i18n.Utils;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;

import java.util.List;

/**
 * This holds details of any Geography i.e Country or a city
 * Here the used geography is considered as a Country
 */
public class Geography implements Parcelable {

    private String code;
    private String displayName;
    private String displayDateFormat;
    private boolean isDefault;
    private FlagInfo flagImageDetails;
    private InputFieldInfo deliveryFieldDetails;
    private List<InputFieldInfo> addressFields;
    private PhoneAbstract callDetails;
    private List<Language> supportedLanguages;
    private List<Currency>supportedCurrencies;
    private Currency defaultCurrency;
    private Language defaultLanguage;
    private CountryCode defaultCountryCode;
    /**
     * Created lazily by getDefaultCountryCode and not parcelled, so each unparcelled copy builds
     * its own.
     */
    private PhoneInputTransform phoneInputTransform;

    protected Geography(Parcel in)
    {
        // Reads must mirror writeToParcel field for field, so a change to one side needs the same
        // change on the other.
        code = in.readString();
        displayName = in.readString();
        displayDateFormat = in.readString();
        isDefault = in.readByte() != 0;
        flagImageDetails = in.readParcelable(FlagInfo.class.getClassLoader());
        deliveryFieldDetails = in.readParcelable(InputFieldInfo.class.getClassLoader());
        addressFields = in.createTypedArrayList(InputFieldInfo.CREATOR);
        callDetails = in.readParcelable(PhoneAbstract.class.getClassLoader());
        supportedLanguages = in.createTypedArrayList(Language.CREATOR);
        supportedCurrencies = in.createTypedArrayList(Currency.CREATOR);
        defaultCurrency=in.readParcelable(Currency.class.getClassLoader());
        defaultLanguage=in.readParcelable(Currency.class.getClassLoader());
        defaultCountryCode=in.readParcelable(CountryCode.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(displayName);
        dest.writeString(displayDateFormat);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeParcelable(flagImageDetails, flags);
        dest.writeParcelable(deliveryFieldDetails, flags);
        dest.writeTypedList(addressFields);
        dest.writeParcelable(callDetails, flags);
        dest.writeTypedList(supportedLanguages);
        dest.writeTypedList(supportedCurrencies);
        dest.writeParcelable(defaultCurrency,flags);
        dest.writeParcelable(defaultLanguage,flags);
        dest.writeParcelable(defaultCountryCode,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Geography> CREATOR = new Creator<Geography>() {
        @Override
        public Geography createFromParcel(Parcel in) {
            return new Geography(in);
        }

        @Override
        public Geography[] newArray(int size) {
            return new Geography[size];
        }
    };

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return the displayDateFormat
     */
    public String getDisplayDateFormat() {
        return displayDateFormat;
    }

    /**
     * @return if this is the default Geography
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * @return the flagImageDetails
     */
    public FlagInfo getFlagImageDetails() {
        return flagImageDetails;
    }

    /**
     * @return the deliveryField
     */
    public InputFieldInfo getDeliveryFieldDetails() {
        return deliveryFieldDetails;
    }

    /**
     * @return the AddressFields
     */
    public List<InputFieldInfo> getAddressFields() {
        return addressFields;
    }

    /**
     * @return the callDetails
     */
    public PhoneAbstract getCallDetails() {
        return callDetails;
    }

    /**
     * @return the supportedLanguages
     */
    public List<Language> getSupportedLanguages() {
        return supportedLanguages;
    }

    /**
     * @return the supportedCurrencies
     */
    public List<Currency> getSupportedCurrencies() {
        return supportedCurrencies;
    }

	public Currency getDefaultCurrency() {
		return defaultCurrency;
	}

	public Language getDefaultLaguage() {
		return defaultLanguage;
	}

	/**
	 * Reuses one PhoneInputTransform across calls but resets its visibility, country code, value,
	 * validity and IME action each time, so callers get a blank, invalid phone field. The error
	 * message and placeholder are set only on the first call, which requires callDetails to be
	 * set.
	 */
	public PhoneInputTransform getDefaultCountryCode() {
		if(phoneInputTransform==null)
		{
			phoneInputTransform=new PhoneInputTransform();
			phoneInputTransform.setErrorMessage(callDetails.getMobileNumberErrorMessage());
			phoneInputTransform.setPlaceHolderText(CoreLib.getAppContext().getResources().getString(R.string.txt_phone_number));
		}
		phoneInputTransform.setPlaceHolderVisibility(View.VISIBLE);
		phoneInputTransform.setCountryCode(defaultCountryCode);
		phoneInputTransform.setValue("");
		phoneInputTransform.setValid(false);
		phoneInputTransform.setImeAction(EditorInfo.IME_ACTION_NEXT);
		return phoneInputTransform;
	}

	/**
	 * Unless defaultCountryCode came from a parcel, this must run before getDefaultCountryCode, or
	 * that method passes a null country code. It needs callDetails, the three lists and a code of
	 * at least two characters, since it uses each of them without a null check.
	 */
	public void setDefaultCurrencyAndLanguage() {
		defaultCountryCode=new CountryCode();
		defaultCountryCode.setMobileNumberErrorMessage(callDetails.getMobileNumberErrorMessage());
		defaultCountryCode.setCallingCode(callDetails.getCallingCode());
		defaultCountryCode.setMobileNumberValidationRegex(callDetails.getMobileNumberValidationRegex());
		// For the code "IN", 'I' (0x49) becomes 0x49 - 0x41 + 0x1F1E6 = 0x1F1EE and 'N' becomes
		// 0x1F1F3, a pair of regional indicator symbols that shows as a flag.
		defaultCountryCode.setCountryEmoji(Utils.getCountryCodeEmoji(getCode()));
		defaultCountryCode.setMobileNumberCharLimit(callDetails.getMobileNumberCharLimit());
		// The first currency marked default wins; if none is, defaultCurrency keeps its earlier
		// value.
		for(Currency currency:supportedCurrencies)
		{
			if(currency.isDefault())
			{
				defaultCurrency=currency;
				break;
			}
		}
		// As with currencies, the first default language is kept.
		for(Language language:supportedLanguages)
		{
			if(language.isDefault())
			{
				defaultLanguage=language;
				break;
			}
		}
		// There is no break here, so the last LOCATION_CONTEXT field wins, and a field with a null
		// type throws NullPointerException.
		for(InputFieldInfo fieldInfo:addressFields)
		{
			if(fieldInfo.getType().equals(InputFieldInfo.LOCATION_CONTEXT))
			{
				deliveryFieldDetails=fieldInfo;
			}
		}
	}
}
