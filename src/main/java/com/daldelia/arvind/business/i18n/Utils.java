package com.daldelia.arvind.business.i18n;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class Utils {
    private static Configuration configuration=Resources.getSystem().getConfiguration();

    public static String getCountryCodeEmoji(String countryCode){
        // 0x1F1E6 - REGIONAL INDICATOR SYMBOL LETTER A
        // 'A' - 0x41 here
        int flagOffset = 0x1F1E6;
        int asciiOffset = 0x41;
        int firstChar = countryCode.codePointAt(0) - asciiOffset + flagOffset;
        int secondChar = countryCode.codePointAt(1) - asciiOffset + flagOffset;

        return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
    }
    /**
     * Builds a Locale from a geo code, or from the system language when none is given
     */
    public static Locale getLocaleFromGeocode(String geoCode) {
        if (geoCode != null)
        {
            int indexSeperator = geoCode.indexOf("-");
            if (indexSeperator != -1)//Value has Geo and Language code.. so split and create
            {
                String languageCode = geoCode.substring(0, indexSeperator);
                String countryCode;
                if (indexSeperator != (geoCode.length() - 1)) {
                    countryCode = geoCode.substring(indexSeperator + 1);
                } else {
                    countryCode = "";
                }
                return new Locale(languageCode, countryCode);
            }
            else {
                return new Locale(geoCode);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new Locale(configuration.getLocales().get(0).getLanguage());
        } else {
            return new Locale(configuration.locale.getLanguage());
        }

    }


}
