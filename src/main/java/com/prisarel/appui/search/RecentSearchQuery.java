/*
 * Holds a recent query's free text and its request string, both set by the constructor and read
 * back through getters.
 */
package com.prisarel.appui.search;

public class RecentSearchQuery {
    String freeText;
    String request;

    public RecentSearchQuery(String freeText, String request) {

        this.freeText = freeText;
        this.request = request;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getRequest() {
        return request;
    }
}
