/*
 * Converts one saved address, held as a string map, into a MyAddressVO for the address list. It
 * sets the default flag, joins the mobile number with its calling code and parses the coordinates.
 * It also builds a single comma-separated address line from the current default geo's displayable
 * address fields. Every VO it produces is marked enabled and keeps the source map as its raw data.
 */
package com.prisarel.appui.useraccount.address.add.mapper;

import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;

import java.util.HashMap;

public class AddEditAddressMapper extends Mapper<HashMap<String, String>, MyAddressVO> {
    @Override
    public MyAddressVO map(HashMap<String, String> from) {
        MyAddressVO to = new MyAddressVO();
        final String defaultAddr = from.get("defaults");
        // Only the exact text "true" marks the address as default; a missing key or any other
        // value, such as "TRUE", gives false.
        to.setDefault(defaultAddr != null && defaultAddr.equals("true"));
        to.setAddressId(from.get("id"));
        to.setName(from.get("name"));
        // The calling code and number are joined with a hyphen, so "91" and "9876543210" give
        // "91-9876543210"; string concatenation turns a missing part into the text "null".
        to.setMobile(from.get("mobileNumberCountryCallingCode") + "-" + from.get("mobileNumber"));
        to.setAddressString(getFormatedAddressString(from));
        // This has to run after setDefault, because it reads isDefault back from the VO.
        to.setDefaultString(to.isDefault() ? " (default)" : "");
        to.setEnabled(true);
        to.setRaw(from);
        to.setLastModifiedDate(from.get("lastModifiedDate"));
        // A missing or empty latitude becomes 0, and ChooseAddressAdapter treats 0 as "no precise
        // location". Text that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        to.setLatitude(from.get("latitude") == null || from.get("latitude").isEmpty() ? 0 : Double.parseDouble(from.get("latitude")));
        to.setLongitude(from.get("longitude") == null || from.get("longitude").isEmpty() ? 0 : Double.parseDouble(from.get("longitude")));
        // A missing pincode is stored as an empty string rather than null.
        to.setPincode(from.get("pincode") != null ? from.get("pincode") : "");
        return to;
    }

    /**
     * Walks the default geo's address fields in their configured order and skips non-displayable
     * fields and the "name" field. Each value is read under the field's mapped name, and empty or
     * missing values are dropped. The rest are joined with ", ", so house "12" and city "Pune"
     * give "12, Pune". A mobileNumber value gets the calling code prefixed first, the same way map
     * does it.
     */
    private String getFormatedAddressString(HashMap<String, String> data) {
        String address = "";
        for (InputFieldInfo field : CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getAddressFields()) {
            if (!field.isDisplayable() || "name".equals(field.getFieldName())) {
                continue;
            }
            String d = data.get(field.getMappedFieldName());
            if (field.getMappedFieldName().equals("mobileNumber") && d != null && !d.isEmpty())
                d = data.get("mobileNumberCountryCallingCode") + "-" + d;
            if (d == null || d.isEmpty()) {
                continue;
            }
            address += ((address.isEmpty() ? "" : ", ") + d);
        }
        return address;
    }

    @Override
    public HashMap<String, String> reverseMap(MyAddressVO to) {
        return null;
    }
}
