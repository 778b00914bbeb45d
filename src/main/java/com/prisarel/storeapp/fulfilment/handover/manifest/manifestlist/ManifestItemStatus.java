/*
 * String constants for the statuses a manifest consignment can carry, with `Module`, a source-only
 * `StringDef` annotation that limits annotated String values to these constants.
 * `getValidatedString` turns each code into display text.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ManifestItemStatus {
    public static final String PACKED = "PACKED";
    public static final String SHIPPED = "SHIPPED";
    public static final String DELIVERED = "DELIVERED";
    public static final String CANCELLED = "CANCELLED";
    public static final String LOST = "LOST";

    public static final String RTO_INTRANSIT = "RTO_INTRANSIT";
    public static final String RTO_CONFIRMED = "RTO_CONFIRMED";
    public static final String RTO_DELIVERED = "RTO_DELIVERED";
    public static final String RTO_COMPLETE_DAMAGED = "RTO_COMPLETE_DAMAGED";
    public static final String RTO_COMPLETE_INTACT = "RTO_COMPLETE_INTACT";
    public static final String CANDIDATE_FOR_RTO = "CANDIDATE_FOR_RTO";


    /**
     * `RetentionPolicy.SOURCE` keeps this annotation only for compile-time and lint checks; it is
     * absent at runtime.
     */
    @StringDef(value = {ManifestItemStatus.PACKED, ManifestItemStatus.SHIPPED, ManifestItemStatus.DELIVERED, ManifestItemStatus.CANCELLED,
            ManifestItemStatus.LOST, ManifestItemStatus.RTO_INTRANSIT, ManifestItemStatus.RTO_CONFIRMED,
            ManifestItemStatus.RTO_DELIVERED, ManifestItemStatus.RTO_COMPLETE_DAMAGED, ManifestItemStatus.RTO_COMPLETE_INTACT,
            ManifestItemStatus.CANDIDATE_FOR_RTO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Module {
    }

    /**
     * Java's switch on a null String throws `NullPointerException`, so status must be non-null.
     * Example: "RTO_CONFIRMED" returns "RTO Confirmed", "LOST" returns "LOST" unchanged, and a
     * code with no case, such as "RETURNED", falls through to return the input as is.
     */
    public static String getValidatedString(String status){
        switch (status){
            case PACKED: return "Packed";
            case SHIPPED: return "Shipped";
            case DELIVERED: return "Delivered";
            case CANCELLED: return "Cancelled";
            case RTO_CONFIRMED: return "RTO Confirmed";
            case RTO_COMPLETE_DAMAGED: return "RTO Complete Damaged";
            case RTO_COMPLETE_INTACT: return "RTO Complete Intact";
            case RTO_DELIVERED: return "RTO Delivered";
            case CANDIDATE_FOR_RTO: return "Candidate For RTO";
            // These literals equal the `RTO_INTRANSIT` and `LOST` constants, so they match exactly
            // as constant labels would.
            case "RTO_INTRANSIT": return "RTO In Transit";
            case "LOST": return "LOST";
        }
        return status;
    }
}
