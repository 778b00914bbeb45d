/*
 * Mutable holder for an add-address request: the form's fields and a location context string,
 * which AddAddressInteractor.process reads. Both are null until set, and the field list must be
 * set before process loops over it.
 */
package com.prisarel.appui.i18n.address.business;

import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;

import java.util.List;

public class AddAddressParams {

    private List<InputFieldInfo> inputFieldInfos;
    private String locationContext;

    public List<InputFieldInfo> getInputFieldInfos() {
        return inputFieldInfos;
    }

    public void setInputFieldInfos(List<InputFieldInfo> inputFieldInfos) {
        this.inputFieldInfos = inputFieldInfos;
    }

    public String getLocationContext() {
        return locationContext;
    }

    public void setLocationContext(String locationContext) {
        this.locationContext = locationContext;
    }
}
