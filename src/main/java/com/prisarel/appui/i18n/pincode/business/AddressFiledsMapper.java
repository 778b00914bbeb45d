/*
 * Converts address field descriptions from the default geo into the form the address screen
 * renders, and later fills them with values from a suggested location. map() builds phone fields
 * as a PhoneInputTransform that carries the default country code. Every other field is cloned and
 * given a keyboard class, a view type and an enabled state. autoPopulateFileds writes location
 * values into an already mapped list by field name. Only the forward direction exists, because
 * reverseMap throws.
 */
package com.prisarel.appui.i18n.pincode.business;

import android.text.InputType;

import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.model.MobileNumber;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;

import java.util.List;

public class AddressFiledsMapper extends Mapper<InputFieldInfo, InputFieldInfo> {
    @Override
    public InputFieldInfo map(InputFieldInfo source) {
        InputFieldInfo mapped;
        String ifType = source.getType();
        CountryCode defaultCountryCode = CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDefaultCountryCode().getCountryCode();
        // Phone fields become a PhoneInputTransform built field by field rather than cloned, with
        // view type PHONE_NUMBER_FILED and the default country code.
        if (ifType.equals("PHONE_NUMBER")) {
            MobileNumber mobileNumber = UserManager.getInstance().getAccountData().getPrimaryMobile();
            PhoneInputTransform phoneInputTransform = new PhoneInputTransform();
            mapped = phoneInputTransform;
            phoneInputTransform.setPlaceHolderText(source.getPlaceHolderText());
            phoneInputTransform.setErrorMessage(source.getErrorMessage());
            phoneInputTransform.setCountryCode(defaultCountryCode);
            phoneInputTransform.setEnabled(source.isEnabled());
            phoneInputTransform.setFieldName(source.getFieldName());
            phoneInputTransform.setInputType(source.getInputType());
            phoneInputTransform.setKeyboardInputType(source.getKeyboardInputType());
            phoneInputTransform.setMappedFieldName(source.getMappedFieldName());
            phoneInputTransform.setMeta(source.getMeta());

            // The source regex is placed on the country code object set a few lines above, so
            // setCountryCode must come before this line.
            phoneInputTransform.getCountryCode().setMobileNumberValidationRegex(source.getRegex());
            phoneInputTransform.setType(source.getType());
            phoneInputTransform.setViewType(InputFieldInfo.PHONE_NUMBER_FILED);

            // Prefills the number only when the user has a primary mobile and its calling code
            // equals the default geo's calling code. A number from any other country leaves the
            // field empty.
            if (mobileNumber != null && mobileNumber.getCountryCallingCode().equals(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getCallDetails().getCallingCode())) {
                phoneInputTransform.setValue(mobileNumber.getPhoneNumber());
            }
        } else {
            try {
                mapped = source.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                mapped = new InputFieldInfo();
            }
            // Only the field whose mapped name is "name" is prefilled, and it gets the account
            // holder's name.
            if(mapped.getMappedFieldName().equals("name")){
                mapped.setValue(UserManager.getInstance().getAccountData().getUserInfo().getUsersName());
            }
            String kbType = source.getKeyboardInputType();
            // The keyboard is text only for "TEXT". A null value or any other value, for example
            // "NUMBER", gives a numeric keyboard.
            mapped.setKeybordType((kbType != null && kbType.equals("TEXT")) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
            String inpType = source.getInputType();
            // Plain inputs get view type INPUT_FIELD and stay editable. Auto-suggest, auto-populate
            // and location context fields are always disabled.
            if (!inpType.equals("AUTO_SUGGEST") && !inpType.equals("AUTO_POPULATE") && !"LOCATION_CONTEXT".equals(ifType)) {
                mapped.setViewType(InputFieldInfo.INPUT_FIELD);
                mapped.setEnabled(true);
            } else {
                // Displayable fields get view type AUTO_POPULATE, with location context spanning 2
                // and others 1. Hidden fields get view type SILENT_VIEW with span 2.
                if (mapped.isDisplayable()) {
                    mapped.setViewType(InputFieldInfo.AUTO_POPULATE);

                    if("LOCATION_CONTEXT".equals(ifType)){
                        mapped.setSpanCount(2);
                    }else {
                        mapped.setSpanCount(1);
                    }

                    mapped.setPlaceHolderText(mapped.getPlaceHolderText());
                } else {
                    mapped.setViewType(InputFieldInfo.SILENT_VIEW);
                    mapped.setSpanCount(2);
                }
                mapped.setEnabled(false);
            }
        }
        return mapped;
    }

    /**
     * Matches on field name, not mapped field name. Each matched field gets the location's value
     * and is marked valid. Fields missing from the location's map keep both their value and their
     * validity.
     */
    public void autoPopulateFileds(Location location, List<InputFieldInfo> fileds) {
        for (InputFieldInfo inputFieldInfo : fileds) {
            String field = inputFieldInfo.getFieldName();
            if (location.autoPopulateFields.containsKey(field)) {
                inputFieldInfo.setValue(location.autoPopulateFields.get(field));
                inputFieldInfo.setValid(true);
            }
        }
    }

    /**
     * There is no mapping back to the source form, so every call throws.
     */
    @Override
    public InputFieldInfo reverseMap(InputFieldInfo response) {
        throw new UnsupportedOperationException();
    }
}
