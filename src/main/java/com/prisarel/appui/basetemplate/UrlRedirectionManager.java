/*
 * Reads a comma-separated list of brand names out of the fourth "||"-separated field of a url
 * string.
 */
package com.prisarel.appui.basetemplate;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helpers for reading data out of redirection urls.
 */
public class UrlRedirectionManager {

    /**
     * For "a||b||c||X,Y" the result is [X, Y]. A null url, or one with fewer than four fields,
     * gives an empty list.
     */
    public static ArrayList<String> getLegalBrandNames(String url) {

        if ((url != null) && (url.split("\\|\\|").length > 3)) {

            String brandNames = url.split("\\|\\|")[3];
            ArrayList<String> brandList = new ArrayList<>();
            brandList.addAll(Arrays.asList(brandNames.split(",")));
            return brandList;
        } else {
            return new ArrayList<>();
        }
    }
}
