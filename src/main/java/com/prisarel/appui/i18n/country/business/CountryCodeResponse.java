/*
 * Gives the shared response model a concrete type whose data payload is a list of country codes.
 */
package com.prisarel.appui.i18n.country.business;

import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.models.BaseResponseModel;

import java.util.List;

public class CountryCodeResponse extends BaseResponseModel<List<CountryCode>> {
}
