/*
 * Declares the Retrofit endpoint that POSTs a SearchRequest as the JSON body to globalSearch and
 * returns the filter response.
 */
package com.prisarel.storeapp.search.business;

import com.prisarel.appui.search.business.model.SearchFilterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApiService {
    @POST("globalSearch")
    Call<SearchFilterResponse> storeSearchFilters(@Body SearchRequest searchRequest);
}
