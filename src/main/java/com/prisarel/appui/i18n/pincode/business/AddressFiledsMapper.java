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

/**
 * Turns the default geo's address field definitions into display-ready fields, pre-filling phone
 * and name from the account data. reverseMap is not supported.
 */
public class AddressFiledsMapper extends Mapper<InputFieldInfo, InputFieldInfo> {
    @Override
    public InputFieldInfo map(InputFieldInfo f0) {
        InputFieldInfo f1;
        String ifType = f0.getType();
        CountryCode defaultCountryCode = CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getDefaultCountryCode().getCountryCode();
        // Phone fields become a PhoneInputTransform built field by field rather than cloned, with
        // view type 3 and the default country code.
        if (ifType.equals("PHONE_NUMBER")) {
            MobileNumber mobileNumber = UserManager.getInstance().getAccountData().getPrimaryMobile();
            PhoneInputTransform phoneInputTransform = new PhoneInputTransform();
            f1 = phoneInputTransform;
            phoneInputTransform.setPlaceHolderText(f0.getPlaceHolderText());
            phoneInputTransform.setErrorMessage(f0.getErrorMessage());
            phoneInputTransform.setCountryCode(defaultCountryCode);
            phoneInputTransform.setEnabled(f0.isEnabled());
            phoneInputTransform.setFieldName(f0.getFieldName());
            phoneInputTransform.setInputType(f0.getInputType());
            phoneInputTransform.setKeyboardInputType(f0.getKeyboardInputType());
            phoneInputTransform.setMappedFieldName(f0.getMappedFieldName());
            phoneInputTransform.setMeta(f0.getMeta());

            // The field's regex is stored on the transform's country code, not on the transform
            // itself.
            phoneInputTransform.getCountryCode().setMobileNumberValidationRegex(f0.getRegex());
            phoneInputTransform.setType(f0.getType());
            phoneInputTransform.setViewType(InputFieldInfo.PHONE_NUMBER_FILED);

            // The account's primary number is pre-filled only when its calling code matches the
            // default geo's. A null mobile leaves the value unset.
            if (mobileNumber != null && mobileNumber.getCountryCallingCode().equals(CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getCallDetails().getCallingCode())) {
                phoneInputTransform.setValue(mobileNumber.getPhoneNumber());
            }
        } else {
            try {
                // If cloning fails, an empty InputFieldInfo is used instead.
                f1 = f0.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                f1 = new InputFieldInfo();
            }
            if(f1.getMappedFieldName().equals("name")){
                f1.setValue(UserManager.getInstance().getAccountData().getUserInfo().getUsersName());
            }
            String kbType = f0.getKeyboardInputType();
            f1.setKeybordType((kbType != null && kbType.equals("TEXT")) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
            String inpType = f0.getInputType();
            // Plain inputs get view type 1 and stay editable. Auto-suggest, auto-populate and
            // location context fields are always disabled.
            if (!inpType.equals("AUTO_SUGGEST") && !inpType.equals("AUTO_POPULATE") && !"LOCATION_CONTEXT".equals(ifType)) {
                f1.setViewType(InputFieldInfo.INPUT_FIELD);
                f1.setEnabled(true);
            } else {
                // Displayable fields get view type 2, with location context spanning 2 and others
                // 1. Hidden fields get view type 5 with span 2.
                if (f1.isDisplayable()) {
                    f1.setViewType(InputFieldInfo.AUTO_POPULATE);

                    if("LOCATION_CONTEXT".equals(ifType)){
                        f1.setSpanCount(2);
                    }else {
                        f1.setSpanCount(1);
                    }

                    f1.setPlaceHolderText(f1.getPlaceHolderText());
                } else {
                    f1.setViewType(InputFieldInfo.SILENT_VIEW);
                    f1.setSpanCount(2);
                }
                f1.setEnabled(false);
            }
        }
        return f1;
    }

    /**
     * Copies a value into each field whose field name is a key in autoPopulateFields and marks it
     * valid. Other fields are left as they are.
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

    @Override
    public InputFieldInfo reverseMap(InputFieldInfo response) {
        throw new UnsupportedOperationException();
    }
}
