/*
 * String keys for events and bundle extras used across fulfilment screens, plus an int constant;
 * values, not names, are what senders and receivers compare, and several differ from their names
 * (REPRINT_INVOICE has a space; RTO, RETURN, PAY_MODE and VERIFY_EAN_NUMBER are lowercase).
 */
package com.prisarel.storeapp.fulfilment;

public class Constants {


    public static final String
            UNASSIGNED = "UNASSIGNED",
            ORDER_ID = "ORDER_ID",
            REPRINT_INVOICE = "REPRINT INVOICE",
            INVOICE_EVENT = "INVOICE_EVENT",
            EVENT_CONSIGNMENT_SELECTION = "EVENT_CONSIGNMENT_SELECTION",
            SUCCESS_EVENT = "SUCCESS_EVENT",
            RTO="rto",
            DELIVERY_TYPE = "DELIVERY_TYPE",
            RETURN = "return",
            PAY_MODE = "paymentMode",
            CLOSE_SHEET_EVENT = "CLOSE_SHEET_EVENT",
            VERIFY_EAN_NUMBER = "verify_ean_number",
            EVENT_COURIER_ITEM_CLICK = "EVENT_COURIER_ITEM_CLICK"
    ;

    public static final String
            EVENT_MANIFEST_ITEM_CLICK = "EVENT_MANIFEST_ITEM_CLICK",
            EVENT_GENERATE_MANIFEST_SUCCESS = "EVENT_GENERATE_MANIFEST_SUCCESS",
            EVENT_CONFIRM_HANDOVER_CLICK = "EVENT_CONFIRM_HANDOVER_CLICK",
            EVENT_HANDOVER_TO_COURIER_CLICK = "EVENT_HANDOVER_TO_COURIER_CLICK",
            FILE_PATH = "FILE_PATH",
            CONSIGNMENT_ID ="CONSIGNMENT_ID",
            CONSIGNMENT_STATUS ="CONSIGNMENT_STATUS",
            IS_SCREEN_CLOSED_AFTER_DISMISS ="IS_SCREEN_CLOSED_AFTER_DISMISS",
            SELECTION_VALUE ="SELECTION_VALUE";

    /**
     * A static final int initialised with a literal is a compile-time constant, so other classes
     * that read it inline the value and must be recompiled when it changes.
     */
    public static final int VERSION = 3;
}
