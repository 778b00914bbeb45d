/*
 * Carries the body of a store-visit session request: the transaction id, a type of TYPE_LOGIN or
 * TYPE_LOGOUT, and a logout mode of MODE_AUTO or MODE_MANUAL.
 */
package com.prisarel.appui.useraccount.customervisit.business;

public class SessionParams {

    public  static final String TYPE_LOGIN = "login";
    public  static final String TYPE_LOGOUT = "logout";

    public  static final String MODE_AUTO = "auto";
    public  static final String MODE_MANUAL = "manual";
    final String transactionId;
    final String type;
    final String logoutMode;

    /**
     * The sessionId argument is stored in the transactionId field.
     */
    public SessionParams(String sessionId, String type, String logoutMode) {
        this.transactionId = sessionId;
        this.type = type;
        this.logoutMode = logoutMode;
    }

    public String getType() {
        return type;
    }
}
