/*
 * Consignment status codes as float constants, where the whole number marks the stage: 1
 * unassigned or initiated, 2 assigned, 3 cancelled, 4 invoice, 5 packed, 6 shipped, 7 customer
 * pick, 8 delivered, 9 RTO, 10 returned.
 */
package com.prisarel.storeapp.fulfilment.order.base;

public final class ConsignmentStatus {
    // unassigned
    public static final float UNASSIGNED = 1.1f;
    public static final float NOSTORETOSERVICE = 1.21f;
    public static final float NOSTOCKATSTORE = 1.31f;

    // assigned
    public static final float ASSIGNED = 2f;
    /**
     * Being floats, these differ from double literals: 2.1f widens to about 2.0999999, which does
     * not equal 2.1.
     */
    public static final float SAPPICKPASS = 2.1f;
    public static final float SAPPICKFAIL = 2.2f;
    public static final float PICKPASS = 2.3f;
    public static final float PICKFAIL = 2.4f;
    public static final float DELIVERYMODIFIED = 2.7f;
    public static final float DELIVERYMODEAUTOUPGRADED = 2.8f;

    // invoice
    public static final float WAITINGFORINVOICE = 4.0f;
    public static final float READYTOINVOICE = 4.1f;
    public static final float INVOICED = 4.2f;
    public static final float REPRINTINVOICE = 4.3f;

    // pack
    public static final float PACKED = 5.0f;

    //dispatch
    public static final float SHIPPED =6.0f;

    // received
    public static final float RETURNED = 10f;
    public static final float DELIVERED = 8f;

    // initiated
    public static final float INITIATED = 1f;

    // rto
    public static final float RTOCOMPLETED = 9.5f;
    public static final float RTORECEIVED = 9.6f;
    public static final float RTOCOMPLETEINTACT = 9.7f;
    public static final float RTOCOMPLETEDAMAGED = 9.8f;

    /**
     * The RTO codes cover 9 to 9.8 but are declared out of numeric order.
     */
    public static final float RTOREATTEMPT = 9.2f;
    public static final float RTOINTRANSIT = 9.3f;
    public static final float RTODELIVERED = 9.4f;
    public static final float CANDIDATE_FOR_RTO = 9f;
    public static final float RTOCONFIRMED = 9.1f;

    // cancelled
    public static final float CANCELLED = 3f;

    /**
     * Though declared last, these sit in other ranges: 4.4 among invoice codes, 7 and 7.1 for
     * customer pick, 2.5 and 2.6 between PICKFAIL and DELIVERYMODIFIED.
     */
    public static final float POSPAYMENTPENDING = 4.4f;
    public static final float READYFORCUSTOMERPICK = 7f;
    public static final float CUSTOMERPICKCOMPLETE= 7.1f;
    public static final float QCPASS = 2.6f;
    public static final float QCFAIL = 2.5f;
}
