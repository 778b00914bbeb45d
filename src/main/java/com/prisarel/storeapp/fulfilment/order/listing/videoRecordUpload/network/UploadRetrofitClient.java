/*
 * Wraps UploadAPIService in a lazily created singleton whose service comes from
 * AbstractSslRetrofitClient. It exposes the presigned URL fetch and the acknowledgement calls for
 * both the return and forward flows. The acknowledgement methods pack the input type and value
 * into a ReqParamAcknowledgement body. Each method only builds a Call, and executing it is left to
 * the caller, as UploadInteractor does with execute.
 */
package com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.network;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.invoicebottmsheetmodule.FetchForwardUploadUrls;

import retrofit2.Call;

public class UploadRetrofitClient extends AbstractSslRetrofitClient<UploadAPIService> {

  private static UploadRetrofitClient client;

  public static UploadRetrofitClient getClient() {
    if(client == null){
      client = new UploadRetrofitClient();
    }
    return client;
  }

  /**
   * This tells the base class which interface to build the service from.
   */
  @Override protected Class getAPIServiceClass() {
    return UploadAPIService.class;
  }

  public Call<FetchUploadUrls> getVideoPathUrl(String inputValue) {
    return service.getVideoPathUrlI(inputValue);
  }

  public Call<UploadVideoResponse> sendAcknowledge(String inputType, String inputValue) {
    // The forward variant below builds an identical body and differs only in the endpoint it
    // calls.
    ReqParamAcknowledgement param =  new ReqParamAcknowledgement();
    param.inputType = inputType;
    param.inputValue = inputValue;
    return service.sendAcknowledgeAPI(param);
  }

  public Call<FetchForwardUploadUrls> getForwardVideoUploadUrls(String forwardInputValue) {
    return service.getForwardVideoPathUrlI(forwardInputValue);
  }

  public Call<UploadVideoResponse> sendForwardAcknowledgement(String inputType, String inputValue) {
    ReqParamAcknowledgement param =  new ReqParamAcknowledgement();
    param.inputType = inputType;
    param.inputValue = inputValue;
    return service.sendForwardAcknowledgeAPI(param);
  }

  @Override protected int getRawCertificate() {
    return 0;
  }
}
