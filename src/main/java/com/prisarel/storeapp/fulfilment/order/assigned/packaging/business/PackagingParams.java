/*
 * Request body for the packaging call; its SerializedName annotation maps packageId to the JSON
 * name packageBarCode. consignmentId, posId and packageId are fixed at construction. The four
 * constructors differ in whether they set packagingId and the three on-hold fields
 * dispatchAfterDate, sourceBanner and sourceName, which PackagingPresenter copies into its
 * ORDER_ON_HOLD event. Reference fields left unset stay null, and packagingId stays 0.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging.business;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PackagingParams {
    private final String consignmentId;
    private final String posId;
    /**
     * Has no getter; the constructors without this parameter leave it at 0.
     */
    private int packagingId;
    @SerializedName("packageBarCode")
    private final String packageId;
    /**
     * Left null by the two constructors without them; the setters can fill them in after
     * construction.
     */
    private String dispatchAfterDate,sourceName,sourceBanner;

    public PackagingParams(String consignmentId, String posId,String packageId) {
        this.consignmentId = consignmentId;
        this.posId = posId;
        this.packageId = packageId;
    }
    /**
     * Same as the three-argument constructor, plus the on-hold fields; dispatchDate may be null.
     */
    public PackagingParams(String consignmentId, String posId,String packageId,@Nullable String dispatchDate,String sourceBanner,String sourceName) {
        this.consignmentId = consignmentId;
        this.posId = posId;
        this.packageId = packageId;
        this.dispatchAfterDate =dispatchDate ;
        this.sourceBanner = sourceBanner ;
        this.sourceName = sourceName ;
    }


    public PackagingParams(String consignmentId, String posId, int packagingId,String packageId) {
        this.consignmentId = consignmentId;
        this.posId = posId;
        this.packagingId = packagingId;
        this.packageId = packageId;
    }

    public PackagingParams(String consignmentId, String posId, int packagingId,String packageId,@Nullable String dispatchDate,String sourceBanner,String sourceName) {
        this.consignmentId = consignmentId;
        this.posId = posId;
        this.packagingId = packagingId;
        this.packageId = packageId;
        this.dispatchAfterDate =dispatchDate ;
        this.sourceBanner = sourceBanner ;
        this.sourceName = sourceName ;
    }

    /**
     * Nullable because two of the constructors never set it.
     */
    @Nullable
    public String getDispatchAfterDate() {
        return dispatchAfterDate;
    }

    public void setDispatchAfterDate(String dispatchAfterDate) {
        this.dispatchAfterDate = dispatchAfterDate;
    }

    @Nullable
    public String getSourceBanner() {
        return sourceBanner;
    }

    public void setSourceBanner(String sourceBanner) {
        this.sourceBanner = sourceBanner;
    }

    @Nullable
    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
