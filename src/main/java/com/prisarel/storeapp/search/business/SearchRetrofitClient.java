/*
 * Wraps the global search endpoint in one lazily created client. getInstance hands out a shared
 * object, and getGson supplies a converter with custom parsers for the filter category types.
 * searchFilters forwards a SearchRequest to the SearchApiService proxy and leaves running the call
 * to the caller.
 */
package com.prisarel.storeapp.search.business;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterCategoryParser;
import com.prisarel.appui.product.plp.business.model.FilterPromotionCategoryParser;
import com.prisarel.appui.product.plp.business.model.PromotionFilterSubCategory;
import com.prisarel.appui.search.business.model.SearchFilterCategory;
import com.prisarel.appui.search.business.model.SearchFilterCategoryParser;
import com.prisarel.appui.search.business.model.SearchFilterResponse;
import com.prisarel.storeapp.product.plp.business.StoreFilters;
import com.prisarel.storeapp.product.plp.business.client.StoreFiltersParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;

public class SearchRetrofitClient  extends AbstractSslRetrofitClient<SearchApiService> {

    private static SearchRetrofitClient instance;

    /**
     * Created on the first call and reused by every later call.
     */
    public static SearchRetrofitClient getInstance() {
        if (instance == null) {
            instance = new SearchRetrofitClient();
        }
        return instance;
    }

    @Override
    protected Class<SearchApiService> getAPIServiceClass() {
        return SearchApiService.class;
    }

    /**
     * Builds a fresh Gson on each call; each registerTypeAdapter routes one filter model type
     * through its own parser instead of Gson's default reflection.
     */
    @Override
    public Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(FilterCategory.class, new FilterCategoryParser())
                .registerTypeAdapter(SearchFilterCategory.class, new SearchFilterCategoryParser())
                .registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
                .registerTypeAdapter(StoreFilters.class, new StoreFiltersParser())

                .create();
    }

    /**
     * Returns a Retrofit Call that has not run yet; the caller either executes it or enqueues it.
     */
    public Call<SearchFilterResponse> searchFilters(SearchRequest searchRequest) {
        return service.storeSearchFilters(searchRequest);
    }
}
