/*
 * Turns a remove-phone-number response into a list of PhoneInfo, one entry for each number in the
 * response data.
 */
package com.prisarel.storeapp.storeinfo.removephonenumber;

import com.prisarel.storeapp.storeinfo.business.RemovePhoneNumberParams;
import com.prisarel.storeapp.storeinfo.business.RemovePhoneNumberResponse;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

public class RemovePhoneNumberMapper extends Mapper<RemovePhoneNumberResponse, List<PhoneInfo>> {
    @Override
    public List<PhoneInfo> map(RemovePhoneNumberResponse input) {
        // A false status yields an empty list, so callers get no numbers rather than null.
        List<PhoneInfo> phoneInfos = new ArrayList<>();
        if (input.getStatus()) {
            List<RemovePhoneNumberParams.PhoneNumber> phoneNumbers = input.getData().data;
            // Order is preserved, and each entry is built from its calling code and number.
            for (RemovePhoneNumberParams.PhoneNumber item : phoneNumbers) {
                phoneInfos.add(new PhoneInfo(item.getCountryCallingCode(), item.getPhoneNumber()));
            }
        }
        return phoneInfos;
    }

    @Override
    public RemovePhoneNumberResponse reverseMap(List<PhoneInfo> output) {
        return null;
    }

}
