/*
 * Shared string constants used as keys, labels, event names and header names by other parts of the
 * app; they hold no logic, so their values matter only where callers compare or send them.
 */
package com.prisarel.storeapp;

public class Constants {

    public static final String CORRELATION_ID = "correlationId";
    public static final String FETCH_RETURN_DEFAULT = "DEFAULT";
    /**
     * The request interceptor uses this value as the HTTP header name for the store's fcId, so
     * changing it changes the header the server receives.
     */
    public static final String STORE_ID = "storeid";
    public static final String TITLE = "title";
    public static final String CONSIGNMENT_ID = "Consignment id";
    public static final String CUSTOMER_NAME = "customerName";
    public static final String AWB_NUMBER = "AWB number";
    public static final String INVOICE = "INVOICE";
    public static final String CUSTOMER = "Customer";
    public static final String PDF_EVENT = "PDF_EVENT";
    public static final String FILTER_STATUS_PARAM_MP = "Marketplace";
    public static final String FILTER_STATUS_PARAM_LOGISTIC = "Logistics";
    public static final String MORE_PREF_ITEMS = "more_items";
    public static final String REQUEST_TYPE = "HttpMethod";
    public static final String ON_HOLD = "ON_HOLD";
    public static final String FULFILMENT_COUNT_EVENT = "FULFILMENT_COUNT_EVENT";
    public static final String EVENT_HOLD_TAB_CLICK = "HOLD_TAB_CLICK";
    public static final String EVENT_STATUS_PARAM_HOLD = "HOLD";
    public static final String FAILURE_STATUS_CODE = "failureStatusCode";
    public static final String DONE = "Done";
    public static final String ORDER_ON_HOLD_LABEL = "ORDER_ON_HOLD";
    public static final String EVENT_SHOW_ERROR_DIALOG = "EVENT_SHOW_ERROR_DIALOG";

}
