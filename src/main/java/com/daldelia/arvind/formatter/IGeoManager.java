/*
 * Supplies a default currency, language, location and Geography, plus the getExGeo string and the
 * currency formatter to use with them.
 */
package com.daldelia.arvind.formatter;

import com.daldelia.arvind.business.i18n.geo.Geography;

public interface IGeoManager {

    String getDefaultCurrency();

    String getExGeo();

    String getDefaultLanguage();

    String getDefaultLocation();

    Geography getDefaultGeo();

    ICurrencyFormatter getCurrencyFormatter();
}
