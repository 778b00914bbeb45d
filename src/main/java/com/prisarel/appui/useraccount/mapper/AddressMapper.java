/*
 * Turns a raw string map for one address into a MyAddressVO. map copies the known keys, builds a
 * display string and keeps the raw map. The display string follows the address fields of the
 * default geo, in their order. It skips hidden fields, the name and empty values, puts the calling
 * code before a mobile number, and joins the parts with ", ".
 */
package com.prisarel.appui.useraccount.mapper;

import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;

import java.util.HashMap;
import java.util.List;

public class AddressMapper extends Mapper<HashMap<String,String>, MyAddressVO> {

    @Override
    public MyAddressVO map(HashMap<String, String> rawAddress) {

        MyAddressVO address = new MyAddressVO();

        String defaultFlag = rawAddress.get("default");

        // Only the exact text "true" marks an address as default, so a missing key, "TRUE" or "1"
        // all give false.
        address.setDefault(defaultFlag != null && defaultFlag.equals("true"));
        address.setAddressId(rawAddress.get("id"));
        address.setName(rawAddress.get("name"));
        // Concatenation turns a missing value into the text null, so calling code 91 with no
        // mobileNumber gives "91-null".
        String phone =  rawAddress.get("mobileNumberCountryCallingCode")+"-"+rawAddress.get("mobileNumber");
        address.setMobile( phone);

        address.setAddressString(getFormatedAddressString(rawAddress));

        address.setCity(rawAddress.get("city"));
        address.setState(rawAddress.get("state"));
        address.setCountry(rawAddress.get("country"));
        address.setPincode(rawAddress.get("pincode"));
        address.setDefaultString( address.isDefault() ? " (default)" : "");
        address.setEnabled(true);
        // Coordinates are parsed only when present, and non-numeric text makes parseDouble throw
        // NumberFormatException.
        if(rawAddress.get("latitude") != null)
            address.setLatitude(Double.parseDouble(rawAddress.get("latitude")));
        if(rawAddress.get("longitude") != null)
            address.setLongitude(Double.parseDouble(rawAddress.get("longitude")));
        if(rawAddress.get("pincode") != null)
            address.setPincode(rawAddress.get("pincode"));

        address.setRaw(rawAddress);

        address.setLastModifiedDate(rawAddress.get("lastModifiedDate"));
        return address;
    }

    private String getFormatedAddressString(HashMap<String,String> rawAddress) {
        // The default geo's field list sets both which values appear and their order in the
        // string.
        List<InputFieldInfo> fieldInfos =  CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getAddressFields();
        String addressString = "";
        for(InputFieldInfo field : fieldInfos) {
            // The name is skipped here because it is stored in its own field.
            if(!field.isDisplayable() || "name".equals(field.getFieldName())) continue;
            String  value = rawAddress.get(field.getMappedFieldName());

            // The calling code prefix is added only to a present, non-empty number, so a missing
            // number is skipped.
            if(field.getMappedFieldName().equals("mobileNumber") && value != null && !value.isEmpty()) {
                value =  rawAddress.get("mobileNumberCountryCallingCode")+"-"+value;
            }

            // Empty values are dropped before the separator is chosen, so no doubled commas
            // appear.
            if(value == null || value.isEmpty()) continue;
            // For example, city "Pune" then state "MH" gives "Pune" and then "Pune, MH".
            String prefix = addressString.isEmpty() ? "" :", ";
            addressString = addressString+prefix+value;
        }

        return  addressString;
    }



    @Override
    public HashMap<String, String> reverseMap(MyAddressVO myAddressVO) {
        return null;
    }
}
