/*
 * Shared constants for the payment-terminal integration: printer widths, app and print-mode codes,
 * request and response keys, the version sent in each RequestHeader, and string tags for service,
 * payment and print events.
 */
package com.prisarel.appui.payment.pinelab.contants;

public class Contants {

    /**
     * PrintData starts with the 24 width and has no setter to change it.
     */
    public static final int PRINTER_WIDTH_24 = 24;
    public static final int PRINTER_WIDTH_32 = 32;
    public static final int PRINTER_WIDTH_48 = 48;
    public static final int BILLING_APP = 1001;
    public static final int MASTER_APP = 2;
    public static final int PRINT_PARTIAL = 100;
    public static final int PRINT_COMPLETE = 101;

    public static final String REQUEST_KEY = "MASTERAPPREQUEST";
    public static final String RESPONSE_KEY = "MASTERAPPRESPONSE";
    /**
     * RequestHeader copies this into every header its public constructor builds.
     */
    public static final String VERSION_NO = "1.0";
    public static final String SUCCESS = "SUCCESS";
    public static final String PAX = "PAX";
    public static final String PINE_LAB_ACTION = "com.pinelabs.masterapp.SERVER";
    public static final String PINE_LAB_PACKAGE = "com.pinelabs.masterapp";
    /**
     * Each event tag equals its own constant name, except PINELAB_EXCEPTION, whose value is
     * EXCEPTION.
     */
    public static final String PINELAB_SERVICE_CONNECTED ="PINELAB_SERVICE_CONNECTED";
    public static final String PINELAB_PAYMENT_SUCCESS ="PINELAB_PAYMENT_SUCCESS";
    public static final String PINELAB_PAYMENT_FAILURE ="PINELAB_PAYMENT_FAILURE";
    public static final String PINELAB_EXCEPTION ="EXCEPTION";
    public static final String PINELAB_PAYMENT_CONFIRMATION ="PINELAB_PAYMENT_CONFIRMATION";
    public static final String PINELAB_PAYMENT_STATUS_CHECK ="PINELAB_PAYMENT_STATUS_CHECK";
    public static final String PRINT_SUCCESS ="PRINT_SUCCESS";
    public static final String PRINT_FAILURE ="PRINT_FAILURE";

    public static final String APPLICATION_ID ="YOUR_PINELABS_APPLICATION_ID";
}
