/*
 * Describes the pre-login reply, whose payload through BaseResponseModel is a Data object holding
 * a tenant id and a list of supported geographies.
 */
package com.prisarel.storeapp.agentlogin.login.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.ArrayList;

public class GeosPreLoginResponse extends BaseResponseModel<GeosPreLoginResponse.Data> {
    public static class Data {
        String tenantId;
        ArrayList<SupportedGeographiesArguments> supportedGeographies;

        public ArrayList<SupportedGeographiesArguments> getSupportedGeographies() {
            return supportedGeographies;
        }
    }
}
