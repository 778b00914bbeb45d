/*
 * Carries status flags for one upload step. Paired flags say which step ran (URL fetch, video
 * upload or acknowledgement) and whether it succeeded. It extends OkHttp's ResponseBody so it can
 * also serve as a response type in UploadAPIService, but it reports no content type, a zero length
 * and a null source.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class UploadVideoResponse extends ResponseBody {

  /**
   * All flags default to false, and each step sets only its own pair. For example, a successful
   * fetch leaves isFetchUrl and isFetchUrlSuccess true and every upload and acknowledge flag
   * false.
   */
  boolean isFetchUrl, isFetchUrlSuccess, isUploadVideoAPI, isVideoUploadSuccess, isAcknowledgeAPI,isAcknowledgeAPISuccess;

  public boolean isFetchUrl() {
    return isFetchUrl;
  }

  public void setFetchUrl(boolean fetchUrl) {
    isFetchUrl = fetchUrl;
  }

  public boolean isFetchUrlSuccess() {
    return isFetchUrlSuccess;
  }

  public void setFetchUrlSuccess(boolean fetchUrlSuccess) {
    isFetchUrlSuccess = fetchUrlSuccess;
  }

  public boolean isUploadVideoAPI() {
    return isUploadVideoAPI;
  }

  public void setUploadVideoAPI(boolean uploadVideoAPI) {
    isUploadVideoAPI = uploadVideoAPI;
  }

  public boolean isVideoUploadSuccess() {
    return isVideoUploadSuccess;
  }

  public void setVideoUploadSuccess(boolean videoUploadSuccess) {
    isVideoUploadSuccess = videoUploadSuccess;
  }

  public boolean isAcknowledgeAPI() {
    return isAcknowledgeAPI;
  }

  public void setAcknowledgeAPI(boolean acknowledgeAPI) {
    isAcknowledgeAPI = acknowledgeAPI;
  }

  public boolean isAcknowledgeAPISuccess() {
    return isAcknowledgeAPISuccess;
  }

  public void setAcknowledgeAPISuccess(boolean acknowledgeAPISuccess) {
    isAcknowledgeAPISuccess = acknowledgeAPISuccess;
  }

  @Override
  public MediaType contentType() {
    return null;
  }

  @Override public long contentLength() {
    return 0;
  }

  @Override public BufferedSource source() {
    return null;
  }
}
