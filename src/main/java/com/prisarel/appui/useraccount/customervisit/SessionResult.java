/*
 * Carries the server's transaction id and whether the call was a login, and getSessionId returns
 * that transaction id.
 */
package com.prisarel.appui.useraccount.customervisit;

public class SessionResult {

    private final String transactionId;
    private final  boolean loggedIn;

    public SessionResult(String transactionId, boolean loggedIn) {
        this.transactionId = transactionId;
        this.loggedIn = loggedIn;
    }

    public String getSessionId() {
        return transactionId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
