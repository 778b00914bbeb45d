/*
 * JSON body for the return QC status update that ReversePackageInteractor posts.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.model;

public class ReturnInitiateRequestBody {
    public String status;
    public int reasonId;
    public String comment;
}
