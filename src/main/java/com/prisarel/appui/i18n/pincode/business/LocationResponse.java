/*
 * Suggestion response whose data is a list of locations, plus address fields that the interactor
 * attaches locally. hasLocations is false for a null or an empty list.
 */
package com.prisarel.appui.i18n.pincode.business;

import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class LocationResponse extends BaseResponseModel<List<Location>> {
    private List<InputFieldInfo> addressFileds;

    public List<InputFieldInfo> getAddressFileds() {
        return addressFileds;
    }

    public void setAddressFileds(List<InputFieldInfo> addressFileds) {
        this.addressFileds = addressFileds;
    }

    public boolean hasLocations() {
        return getData() != null && !getData().isEmpty();
    }
}
