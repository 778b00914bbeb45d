package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import com.daldelia.arvind.business.models.BaseResponseModel;

/**
 * Response of the presigned URL request: data.data holds the thumbnail and video upload URLs.
 */
public class FetchUploadUrls extends BaseResponseModel<FetchUploadUrls.UploadUrlData> {

    public static class UploadUrlData {
        UploadUrls data;

        public UploadUrls getData() {
            return data;
        }
    }

    public static class UploadUrls {
        String thumbnailUrl;
        String videoUploadUrl;

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getVideoUploadUrl() {
            return videoUploadUrl;
        }
    }
}
