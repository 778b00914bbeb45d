/*
 * Holds the string keys used to read consignment entries, plus a few class-level lookups over
 * them. Class initialization fills three private key sets once, and after that they are only read.
 * isFiltered, isDate and isStatusColor each answer by exact, case-sensitive membership in one set.
 * isExpired reads a numeric processing sequence straight out of a BaseConsignment entry.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;

import java.util.HashMap;

public class KeyMaps {

    /**
     * Lookups match each constant's value, not its name, and several names differ from their
     * values; for example, VALUE holds "netAmount".
     */
    public final static String XYZ = "xyz";
    public final static String VALUE = "netAmount";
    public final static String VALUE_I18 = "consignmentNetAmount";
    public final static String VALUE_I182 = "finalPrice";
    public final static String VALUE_I183 = "price";
    public final static String VALUE_I184 = "totalPrice";
    public final static String CHANNEL = "channel";

    public final static String ORDER_ID = "orderId";
    /**
     * STATUS and CURRENT_STATUS hold capitalized text, one with a space ("Current status"), unlike
     * the camel-case keys beside them, and the status-color check matches them exactly.
     */
    public final static String STATUS = "Status";
    public final static String STATUS_I18 = "statusToCustomer";
    public final static String CURRENT_STATUS = "Current status";
    public final static String CURRENT_STATUS_I18 = "statusToOms";

    public final static String CONSIGNMENT_STATUS = "consignmentStatus";
    public final static String CONSIGNMENT_STATUS_TO_OMS = "consignmentStatusToOms";
    public final static String RETURN_STATUS = "returnStatus";
    public final static String RETURN_ID = "returnId";
    public final static String PAYMENT = "Payment";
    public final static String PAYMENT_I18 = "paymentMethod";
    public final static String PAYMENT_I18_2 = "paymentStatusDisplayName";
    public final static String PAYMENT_I18_3 = "paymentStatus";

    public final static String DELIVERY_DATE = "deliveryDate";
    public final static String SLA_END_TIME = "slaEndTime";
    public final static String DISPATCH_AFTER_DATE = "dispatchAfterDate";
    public final static String LAST_PROCESSING_DATE = "lastProcessedDate";
    public final static String HANDOVER_DATE = "handoverDate";
    public final static String IS_POS_ID_AVAILABLE = "isPosIdAvailable";
    public final static String ORDER_DATE = "orderDate";
    public final static String MISSED_DATE = "missedDate";
    public final static String CONSIGNMENT_STAMP = "consignmentStamp";
    public final static String COMPOSITE = "Composite";

    public final static String INVOICE_LINK = "invoiceLink";
    public final static String ON_HOLD_LINK = "holdLink";
    public final static String MANIFEST_LINK = "manifestLink";
    public final static String TRACK_URL = "trackUrl";

    /**
     * These type names are capitalized ("Image"), so a case-sensitive comparison never finds them
     * equal to the lowercase IMAGE key ("image").
     */
    public final static String DATE_TYPE = "Date";
    public final static String PRICE_TYPE = "Price";
    public final static String IMAGE_TYPE = "Image";

    public final static String RETURN_ACTION_BUTTON = "RETURN_ACTION_BUTTON";
    public final static String DAD_TYPE = "DAD_TYPE";
    public final static String ENTER_INVOICE = "EnterInvoice";
    public final static String REASSIGN = "requestReassign";

    public final static String ALL_IMAGES = "allImages";
    public final static String IMAGE = "image";
    public final static String ITEMS = "items";
    public static final String ORDERED_ON_WAITING_FOR_TYPE = "ORDERED_ON_WAITING_FOR_TYPE";
    public final static String EAN = "ean";
    public final static String COLOR = "color";
    public static final String ACTION_TYPE = "Action";
    public static final String IMAGE_THUMBNAIL = "IMAGE_THUMBNAIL";
    public final static String TEXT_TYPE = "Text";
    public final static String TIMER = "Timer";
    public final static String PROCESSING_SEQUENCE = "processingSequence";
    public final static String LINK_TYPE = "Link";
    public final static String IS_STORE_PICK = "isStorePick";
    public final static String FORCE_ASSIGN = "forceAssign";
    public final static String IS_QC_PASSED = "isQcPassed";
    public final static String AWB_NUMBER = "awbNumber";
    public final static String CONSIGNMENT_ID = "consignmentId";


    /**
     * This set is built at its declaration, and the other two are built in the static block. Java
     * runs both in textual order during class initialization, so all three are filled before any
     * method here can run.
     */
    private static final HashMap<String, String> filteredKeys = new HashMap<>();
    private static final HashMap<String, String> dateKeys;
    private static final HashMap<String, String> statusColorKeys;

    static {
        filteredKeys.put(ALL_IMAGES, ALL_IMAGES);
        filteredKeys.put(IMAGE, IMAGE);
        filteredKeys.put(ITEMS, ITEMS);
        filteredKeys.put(REASSIGN, REASSIGN);
        filteredKeys.put(FORCE_ASSIGN, FORCE_ASSIGN);

        dateKeys = new HashMap<>();
        dateKeys.put(ORDER_DATE, ORDER_DATE);
        dateKeys.put(DELIVERY_DATE, DELIVERY_DATE);
        dateKeys.put(CONSIGNMENT_STAMP, CONSIGNMENT_STAMP);
        dateKeys.put(HANDOVER_DATE, HANDOVER_DATE);
        dateKeys.put(MISSED_DATE, MISSED_DATE);
        dateKeys.put(LAST_PROCESSING_DATE, LAST_PROCESSING_DATE);

        statusColorKeys = new HashMap<>();
        // Ten keys count as status-colored. CONSIGNMENT_STATUS_TO_OMS is not among them, so
        // isStatusColor returns false for it.
        statusColorKeys.put(STATUS, STATUS);
        statusColorKeys.put(STATUS_I18, STATUS_I18);
        statusColorKeys.put(CURRENT_STATUS, CURRENT_STATUS);
        statusColorKeys.put(CURRENT_STATUS_I18, CURRENT_STATUS_I18);
        statusColorKeys.put(PAYMENT, PAYMENT);
        statusColorKeys.put(PAYMENT_I18, PAYMENT_I18);
        statusColorKeys.put(PAYMENT_I18_2, PAYMENT_I18_2);
        statusColorKeys.put(PAYMENT_I18_3, PAYMENT_I18_3);
        statusColorKeys.put(RETURN_STATUS, RETURN_STATUS);
        statusColorKeys.put(CONSIGNMENT_STATUS, CONSIGNMENT_STATUS);

    }

    /**
     * @param key {@link String} to check whether it is to be filtered or not
     * @return {@link Boolean}
     */
    public static boolean isFiltered(String key) {
        // A null key returns false, because no null key is ever put.
        return filteredKeys.containsKey(key);
    }

    public static boolean isDate(String key) {
        // Only the six keys added above match. SLA_END_TIME and DISPATCH_AFTER_DATE are not in the
        // set, so they return false.
        return dateKeys.containsKey(key);
    }

    public static boolean isStatusColor(String key) {
        return statusColorKeys.containsKey(key);
    }

    public static boolean isExpired(BaseConsignment entry) {
        // The entry value is turned into text and parsed as a float, so it can be a number or a
        // numeric string. For example, "3" parses to 3.0, which is at least 2.6, giving true,
        // while 2.5 gives false. A missing key gives false without any parsing. If the key is
        // present but its text does not parse, Float.valueOf throws NumberFormatException; this
        // includes a null value, which becomes "null".
        return entry.containsKey(PROCESSING_SEQUENCE) && Float.valueOf(String.valueOf(entry.get(PROCESSING_SEQUENCE))) >= 2.6f;
    }



}
