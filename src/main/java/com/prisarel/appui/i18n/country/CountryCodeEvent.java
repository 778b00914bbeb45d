/*
 * Event announcing that a country code was picked, carrying the chosen CountryCode; its type is
 * always COUNTRY_SELECTION_EVENT. It reports no source and no extra, and setSource ignores its
 * argument, so the code is reachable only through getCountryCode.
 */
package com.prisarel.appui.i18n.country;

import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.events.Event;

public class CountryCodeEvent implements Event {

    public static final String COUNTRY_SELECTION_EVENT = "COUNTRY_SELECTION_EVENT";

    private CountryCode countryCode;

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public boolean hasExtra() {
        return false;
    }

    @Override
    public String getType() {
        return COUNTRY_SELECTION_EVENT;
    }

    @Override
    public void setSource(Object source) {

    }
}
