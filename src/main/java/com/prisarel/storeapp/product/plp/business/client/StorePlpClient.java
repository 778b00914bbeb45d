/*
 * Process-wide client for the listing endpoint. getInstance creates a StorePlpClient on first use
 * and returns that same instance afterwards. stylesAndFilters forwards each call to the inherited
 * service field. getGson supplies a Gson with custom deserializers for filter categories,
 * promotion subcategories and StoreFilters, so replies decode into these store types.
 */
package com.prisarel.storeapp.product.plp.business.client;

import com.prisarel.appui.product.plp.business.client.PlpApiClient;
import com.prisarel.appui.product.plp.business.model.FilterCategory;
import com.prisarel.appui.product.plp.business.model.FilterCategoryParser;
import com.prisarel.appui.product.plp.business.model.FilterPromotionCategoryParser;
import com.prisarel.appui.product.plp.business.model.PromotionFilterSubCategory;
import com.prisarel.storeapp.product.plp.business.StoreFilters;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.model.StoreStyleResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;

public class StorePlpClient extends PlpApiClient<IStorePlpService, StoreStyleRequest, StoreStyleResponse> {

	private static StorePlpClient instance;

	public static StorePlpClient getInstance(){
		instance = instance != null ? instance : new StorePlpClient();
		return instance;
	}

	@Override
	public Gson getGson(){
		// A new Gson is built on every call; registering StoreFiltersParser lets StoreFilters
		// decode with its availability.
		final Gson gson = new GsonBuilder()
				.registerTypeAdapter(FilterCategory.class, new FilterCategoryParser())
				.registerTypeAdapter(PromotionFilterSubCategory.class, new FilterPromotionCategoryParser())
				.registerTypeAdapter(StoreFilters.class, new StoreFiltersParser())
				.create();
		return gson;
	}

	@Override
	protected Class<IStorePlpService> getAPIServiceClass() {
		return IStorePlpService.class;
	}

	@Override
	public Call<StoreStyleResponse> stylesAndFilters(StoreStyleRequest model, String deeplinkUrl, String pageType) {
		return service.stylesAndFilters(model, deeplinkUrl, pageType);
	}
}
