package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business;

import java.util.List;

/**
 * Payload of the manifest consignment response: its data block holds the manifest's
 * consignments, date and code.
 */
public class ManifestConsignmentData {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        List<ConsignmentItem> consignmentList;
        String date;
        String code;

        public List<ConsignmentItem> getConsignmentList() {
            return consignmentList;
        }

        public String getDate() {
            return date;
        }

        public String getCode() {
            return code;
        }
    }
}
