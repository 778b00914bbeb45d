/*
 * Fixed user-facing texts for a failed, timed-out or unauthorized server call.
 */
package com.daldelia.arvind;

/**
 * Messages the interactors report when a call fails.
 */
public final class Constants {
    public static final String SERVER_ERROR_MESAGE = "Something went wrong. Please try again.";
    public static final String SERVER_ERROR_MESAGE_TIME_OUT = "The server is taking too long to respond. Please try again.";
    public static final String UN_AUTHORIZED_MESSAGE = "Your session has expired. Please log in again.";

    /**
     * Private, so the class is never instantiated.
     */
    private Constants() {
    }
}
