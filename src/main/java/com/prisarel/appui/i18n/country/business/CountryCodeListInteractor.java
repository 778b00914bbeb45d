/*
 * Fetches the country calling code list and caches it in a static field shared by every instance.
 * The list is refetched only while the cache is empty or its status is false. process() passes the
 * requested theme flag to every cached entry. The static lookups getCountryCode and
 * getCountryCodeFor search that same cache, so they return null until a process call has filled
 * it.
 */
package com.prisarel.appui.i18n.country.business;

import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

public class CountryCodeListInteractor extends AbstractHTTPInteractor<CountryCodeResponse, Boolean> {
    static CountryCodeResponse countries;

    public CountryCodeListInteractor(Boolean input) {
        super(input);
    }

    @Override
    protected CountryCodeResponse process(Boolean isDarkTheme) throws InteractionException {
        // A cached response whose status is false counts as failed, so the next call fetches the
        // list again instead of reusing it.
        if (countries == null || !countries.getStatus()) {
            countries = execute(ApiClient.getInstance().getContryCodes()).body();
        }

        for (CountryCode c : countries.getData()) {
            // Changes the shared cached objects, so entries returned by an earlier call also see
            // the new flag.
            c.setDark(isDarkTheme);
        }
        return countries;
    }

    /**
     * Linear search by calling code. The first match wins, and null is returned when nothing
     * matches or nothing is cached yet.
     */
    public static CountryCode getCountryCode(String callingCode) {
        if(countries != null) {
            for (CountryCode c : countries.getData()) {
                if (c.getCallingCode().equals(callingCode)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Same search as above, but it compares the geo code instead of the calling code.
     */
    public static CountryCode getCountryCodeFor(String countryCode) {
        if(countries != null) {
            for (CountryCode c : countries.getData()) {
                if (c.getGeoCode().equals(countryCode)) {
                    return c;
                }
            }
        }
        return null;
    }
}
