/*
 * Holds one order line's QC outcome. QCResolver sets status to QC_REJECT with a comment and
 * reasonId, or to QC_PASS with itemAttributes.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc.business;

import java.util.List;

public class QCStatusVO {

    public static final String QC_REJECT = "QCFAIL";
    public static final String QC_PASS = "QCPASS";

    public String orderLineId;
    public String comment;
    public Integer reasonId;
    public String status;
    public List<ItemAttributesArguments> itemAttributes;
}
