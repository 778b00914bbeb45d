package com.prisarel.appui.i18n;

public class Utils {
    /**
     * Returns the emoji for the supplied country code
     *
     * @param countryCode - Two upper-case letters
     * @return String object represented by the supplied country code
     */
    public static String getCountryCodeEmoji(String countryCode) {

        //1. Convert the 2 country codes to their corresponding emoji unicode
        //offset char by 127397
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        // Maps 'A'..'Z' onto regional indicator symbols, e.g. 'I' (0x49) becomes 0x1F1EE; fewer
        // than two characters throws.
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;

        //2. Convert int to character
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }
}
