/*
 * Runs one step of the video upload flow, chosen by the argument's action: fetching presigned
 * image and video URLs, acknowledging the upload, or putting the image and video to those URLs.
 * The fetch and acknowledge steps call the server synchronously through execute. They report the
 * outcome in the returned UploadVideoResponse and dispatch an UPLOAD_FAILURE event when the call
 * fails. The upload step only enqueues both PUTs and returns at once; the video callback later
 * dispatches UPLOAD_SUCCESS or UPLOAD_FAILURE. The upload step reads its paths from the arguments,
 * so they must carry the URLs the fetch step stored.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import android.os.Bundle;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.VideoUploadModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.events.CoreEvent;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The result type's flag pairs tell the caller which step ran and whether it succeeded.
 */
public class UploadInteractor extends AbstractHTTPInteractor<UploadVideoResponse, VideoUploadModuleArguments> {

  public UploadInteractor(VideoUploadModuleArguments param) {
    super(param);
  }

  @Override
  protected UploadVideoResponse process(VideoUploadModuleArguments param) throws InteractionException {
    // The result is reset before branching; the video callback may overwrite this same field after
    // process has returned.
    result = null;
    if (param.getAction() == VideoUploadModuleArguments.ACTION_FETCH_URL) {
      // execute runs the call and returns its Response; only the thumbnail and video upload URLs
      // inside the nested data are read.
      Response<FetchUploadUrls> response = execute(UploadRetrofitClient.getClient().getVideoPathUrl(param.getInputValue()));
      UploadVideoResponse uploadVideoResponse = new UploadVideoResponse();
      // This marks which step produced the result, so the caller can tell it apart from an
      // acknowledge or upload result.
      uploadVideoResponse.setFetchUrl(true);
      // Success needs a 2xx response with a body and data; otherwise the success flag stays false
      // and a failure event is sent.
      if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
        getParam().setImageUploadPath(response.body().getData().getData().getThumbnailUrl());
        getParam().setVideoUploadPath(response.body().getData().getData().getVideoUploadUrl());
        uploadVideoResponse.setFetchUrlSuccess(true);
      } else {
        // A failure is reported twice: by this event and by the false success flag in the returned
        // result.
        CoreEvent event = new CoreEvent("UPLOAD_FAILURE", new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(event);
      }
      result = uploadVideoResponse;
    } else if (param.getAction() == VideoUploadModuleArguments.ACTION_SEND_ACKNOWLEDGE) {
      Response<UploadVideoResponse> response =
          execute(UploadRetrofitClient.getClient().sendAcknowledge(param.getInputType(), param.getInputValue()));
      UploadVideoResponse uploadVideoResponse = new UploadVideoResponse();
      uploadVideoResponse.setAcknowledgeAPI(true);
      // Any 2xx response with a non-null body counts as acknowledged; the flags inside the body
      // are not read.
      if (response.isSuccessful() && response.body() != null) {
        uploadVideoResponse.setAcknowledgeAPISuccess(true);
      } else {
        CoreEvent event = new CoreEvent("UPLOAD_FAILURE", new Bundle());
        CoreLib.getmDispatcher().dispatchEvent(event);
      }
      result = uploadVideoResponse;
    } else {
      // Both uploads are only enqueued and run asynchronously in no fixed order, so this branch
      // returns before either finishes.
      uploadImage(param.getImageUploadPath(), param.getRequestBodyImage());
      uploadVideo(param.getVideoUploadPath(), param.getRequestBody());
      UploadVideoResponse uploadVideoResponse = new UploadVideoResponse();
      // This only marks the upload step; whether the upload succeeded arrives later as the video
      // callback's event, not in this result.
      uploadVideoResponse.setUploadVideoAPI(true);
      result = uploadVideoResponse;
    }
    return result;
  }

  /**
   * This method uses APIClient rather than UploadRetrofitClient, and the image outcome is only
   * printed, so a failed image upload does not fail the flow.
   */
  void uploadImage(String url, @Body
      RequestBody requestBody) throws InteractionException {
    APIInterface feed =
        APIClient.getClient()
            .create(APIInterface.class);
    Call<ResponseBody> call;
    call = feed.uploadImageAPI(url, requestBody);
    // enqueue returns immediately, so only exceptions thrown while enqueuing reach
    // handleCommonException, not failures of the upload itself.
    try {
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            System.out.println("Image_upload success");
          } else {
            System.out.println("Image_upload failure");
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          System.out.println("Image_upload exception failure " + t.toString());
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
      handleCommonException(e);
    }
  }

  /**
   * The video outcome drives the flow: success logs an analytics event and dispatches
   * UPLOAD_SUCCESS, while a non-2xx response or a network failure dispatches UPLOAD_FAILURE.
   */
  void uploadVideo(String url, RequestBody requestBody) {
    APIInterface feed =
        APIClient.getClient()
            .create(APIInterface.class);
    Call<ResponseBody> call;
    call = feed.uploadVideoAPI(url, requestBody);
    try {
      call.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          if (response.isSuccessful()) {
            NowAnalytics.getInstance().logEvent("ret_rto_uplvid_yes");
            UploadVideoResponse uploadVideoResponse = new UploadVideoResponse();
            uploadVideoResponse.setUploadVideoAPI(true);
            uploadVideoResponse.setVideoUploadSuccess(true);
            // This runs after process has already returned its own result, so only later readers
            // of the field see it.
            result = uploadVideoResponse;
            System.out.println("Video_upload success");
            CoreEvent event = new CoreEvent("UPLOAD_SUCCESS", new Bundle());
            CoreLib.getmDispatcher().dispatchEvent(event);
          } else {
            System.out.println("Video_Video_upload failure");
            CoreEvent event = new CoreEvent("UPLOAD_FAILURE", new Bundle());
            CoreLib.getmDispatcher().dispatchEvent(event);
          }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          CoreEvent event = new CoreEvent("UPLOAD_FAILURE", new Bundle());
          CoreLib.getmDispatcher().dispatchEvent(event);
          // A network failure is also logged as a cancel analytics event, whereas a non-2xx
          // response logs none.
          NowAnalytics.getInstance().logEvent("ret_rto_uplvid_cancel");
          System.out.println("Video_upload exception failure " + t.toString());
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the raw RequestBody as the PUT body, as the upload methods in UploadAPIService do.
   */
  interface APIInterface {
    /**
     * Both methods return a plain ResponseBody, so the upload response is never parsed into
     * UploadVideoResponse.
     */
    @Headers("Content-Type: image/jpg")
    @PUT
    Call<ResponseBody> uploadImageAPI(@Url String url,
                                      @Body RequestBody requestBody);

    @Headers("Content-Type: video/mp4")
    @PUT
    Call<ResponseBody> uploadVideoAPI(@Url String url,
                                      @Body RequestBody requestBody);
  }
}
