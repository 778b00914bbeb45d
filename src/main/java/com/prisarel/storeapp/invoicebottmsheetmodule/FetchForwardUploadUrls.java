package com.prisarel.storeapp.invoicebottmsheetmodule;

/**
 * Response of the forward (packing) video upload-URL request: two presigned PUT URLs, one for the
 * video and one for its thumbnail, nested under data.data.
 */
public class FetchForwardUploadUrls {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private UploadUrls data;

        public UploadUrls getData() {
            return data;
        }
    }

    public static class UploadUrls {

        private String videoUploadUrl;
        private String thumbnailUrl;

        public String getVideoUploadUrl() {
            return videoUploadUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
