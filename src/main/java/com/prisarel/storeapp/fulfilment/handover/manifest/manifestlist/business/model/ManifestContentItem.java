/*
 * Holds one manifest from the list response: its id, courier name and date, and a map from
 * consignment status to the number of the manifest's consignments in that status.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model;

import java.util.Map;

/**
 * One manifest of the list, with its consignment count per status.
 */
public class ManifestContentItem {
    String manifestId;
    String courierName;
    String date;
    Map<String, Integer> consignmentsCount;

    public String getManifestId() {
        return manifestId;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getDate() {
        return date;
    }

    public Map<String, Integer> getConsignmentsCount() {
        return consignmentsCount;
    }
}
