/*
 * Answers the shared library's geography queries from the default geography of the account held by
 * AgentManager. The getters return empty strings when that geography, or the value asked for, is
 * null. getDefaultLanguage also writes the chosen language code, or the device default, into app
 * preferences under PREF_DEFAULT_LANGUAGE. One CurrencyFormatter instance is handed out for every
 * getCurrencyFormatter call, and a SupportedGeographiesArguments value is only stored and returned
 * for callers.
 */
package com.prisarel.storeapp.storeinfo;

import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.SupportedGeographiesArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.formatter.ICurrencyFormatter;
import com.daldelia.arvind.formatter.IGeoManager;

public class GeoManager implements IGeoManager {

    SupportedGeographiesArguments supportedGeographiesArguments;
    final CurrencyFormatter currencyFormatter = new CurrencyFormatter();

    public GeoManager() {
        super();
    }

    @Override
    public Geography getDefaultGeo() {
        // Account data is read without a null check, so callers need AgentManager to hold account
        // data; the other getters only guard against a null geography.
        return AgentManager.getInstance().getAccountData().getDefaultGeoGraphy();
    }

    @Override
    public ICurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }

    @Override
    public String getExGeo() {
        Geography defaultGeo = getDefaultGeo();
        return defaultGeo != null ? defaultGeo.getCode() : "";
    }

    @Override
    public String getDefaultLanguage() {
        Geography defaultGeo = getDefaultGeo();
        if (defaultGeo == null || defaultGeo.getDefaultLaguage() == null) {
            // With no language available, the preference is set to the device default while the
            // method still returns an empty string, so the return value and the stored preference
            // differ in this case.
            CoreLib.getAppPreferences().put("PREF_DEFAULT_LANGUAGE", CoreLib.getDeviceCodeDefault());
            return "";
        } else {
            CoreLib.getAppPreferences().put("PREF_DEFAULT_LANGUAGE", defaultGeo.getDefaultLaguage().getCode());
            return defaultGeo.getDefaultLaguage().getCode();
        }
    }

    @Override
    public String getDefaultCurrency() {
        Geography defaultGeo = getDefaultGeo();
        return defaultGeo != null && defaultGeo.getDefaultCurrency() != null ? defaultGeo.getDefaultCurrency().getCode() : "";
    }

    @Override
    public String getDefaultLocation() {
        Geography defaultGeo = getDefaultGeo();
        return defaultGeo != null && defaultGeo.getDeliveryFieldDetails() != null ? defaultGeo.getDeliveryFieldDetails().getMappedFieldName() : "";
    }

    public void setSupportedGeographiesArguments(SupportedGeographiesArguments supportedGeographiesArguments) {
        this.supportedGeographiesArguments = supportedGeographiesArguments;
    }

    public SupportedGeographiesArguments getSupportedGeographiesArguments() {
        return supportedGeographiesArguments;
    }
}
