package com.prisarel.appui.product;

/**
 * Shares its simple name with com.prisarel.appui.Utils, so that class must be fully qualified here.
 */
public class Utils {
}
