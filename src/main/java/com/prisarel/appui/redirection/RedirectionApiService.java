/*
 * Declares the Retrofit API, which POSTs a GetTypeRequest as the JSON body to the relative
 * "getType" endpoint.
 */
package com.prisarel.appui.redirection;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RedirectionApiService {

    @POST ("getType")
    public Call<GetTypeResponseBody> getType(@Body GetTypeRequest getTypeRequest);

}
