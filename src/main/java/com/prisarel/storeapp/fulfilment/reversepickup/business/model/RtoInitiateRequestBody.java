package com.prisarel.storeapp.fulfilment.reversepickup.business.model;

/**
 * Body for the RTO process call: the package status, and the reason chosen with its comment.
 */
public class RtoInitiateRequestBody {
    private String packageStatus;
    private String comment;
    private int reasonId;

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }
}
