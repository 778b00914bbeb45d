/*
 * Wraps one page of the manifest list response: the page number, the page size, the total counts
 * and the manifests on this page, all read through getters.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model;

import java.util.List;

/**
 * Payload of the manifest list response: its data block holds one page of manifests.
 */
public class ManifestData {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * None of these counts is derived here; an int that is never set stays 0, and content
         * stays null.
         */
        int pageNumber;
        int totalElements;
        int totalPages;
        int pageSize;
        List<ManifestContentItem> content;

        public int getPageNumber() {
            return pageNumber;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ManifestContentItem> getContent() {
            return content;
        }
    }
}
