/*
 * Gson response model whose Data payload holds one string read from the JSON key "Message".
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model;

import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

public class FetchAPIResponse extends BaseResponseModel<FetchAPIResponse.Data> {
    public static class Data {
        @SerializedName("Message")
        public String message;
    }
}
