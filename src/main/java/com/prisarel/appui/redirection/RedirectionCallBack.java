/*
 * Defines a callback that takes an int type, a title, a url and a brand name, and returns a
 * boolean.
 */
package com.prisarel.appui.redirection;

public interface RedirectionCallBack {

    boolean handleRedirectionNav(int type, String title, String url, String brandName);

}
