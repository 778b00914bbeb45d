/*
 * Adds an availability string to the shared listing filters and keeps it through parcelling and
 * clone. clone builds a copy whose lists are new, so a request's filters can be edited without
 * changing the original's lists.
 */
package com.prisarel.storeapp.product.plp.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.Filters;
import com.prisarel.appui.product.plp.business.model.PromotionFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreFilters extends Filters implements Cloneable {

	private String availability;

	public StoreFilters(String availability) {
		this.availability = availability;
	}

	public StoreFilters() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Availability is written after the base fields, and the parcel constructor reads it back
		// in the same order; changing the order on either side would misread the parcel.
		super.writeToParcel(dest, flags);
		dest.writeString(this.availability);
	}

	protected StoreFilters(Parcel in) {
		super(in);
		this.availability = in.readString();
	}

	public static final Parcelable.Creator<StoreFilters> CREATOR = new Parcelable.Creator<StoreFilters>() {
		@Override
		public StoreFilters createFromParcel(Parcel source) {
			return new StoreFilters(source);
		}

		@Override
		public StoreFilters[] newArray(int size) {
			return new StoreFilters[size];
		}
	};

	public String getAvailability() {
		return availability;
	}

	public void setAvailability(String availability) {
		this.availability = availability;
	}

	@Override
	public StoreFilters clone() {
		final StoreFilters requestFilters = new StoreFilters();
		requestFilters.setAvailability(availability);

		if (getArticleType() != null) {
			final List<String> articleTypes = new ArrayList<>();
			articleTypes.addAll(getArticleType());
			requestFilters.setArticleType(articleTypes);
		} else {
			requestFilters.setArticleType(new ArrayList<String>());
		}

		final HashMap<String, List> filterBy = new HashMap<>();
		if (getFilterBy() != null) {
			for (String s : getFilterBy().keySet()) {
				if (getFilterBy().get(s) != null) {
					final List filters = new ArrayList<>();
					for (Object o : getFilterBy().get(s)) {
						if (o instanceof PromotionFilter) {
							filters.add(((PromotionFilter) o).clone());
						} else {
							filters.add(o);
						}
					}

					filterBy.put(s, filters);
				}
			}
		}
		requestFilters.setFilterBy(filterBy);

		requestFilters.setNewArrivals(getNewArrivals());

		requestFilters.setOnSale(getOnSale());

		return requestFilters;
	}
}
