/*
 * Gson deserializer for StoreFilters. The base parser fills the shared filter fields into the
 * instance from initialiseFilter, and then availability is read from the same JSON object.
 */
package com.prisarel.storeapp.product.plp.business.client;

import com.prisarel.appui.product.plp.business.model.AbstractFilterRequestParser;
import com.prisarel.storeapp.product.plp.business.StoreFilters;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StoreFiltersParser extends AbstractFilterRequestParser<StoreFilters> {

	@Override
	public StoreFilters deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		final StoreFilters filters = super.deserialize(json, typeOfT, context);
		// Expects the element to be an object whose availability member is a primitive.
		filters.setAvailability(json.getAsJsonObject().get("availability").getAsString());

		return filters;
	}

	@Override
	public StoreFilters initialiseFilter() {
		return new StoreFilters();
	}
}
