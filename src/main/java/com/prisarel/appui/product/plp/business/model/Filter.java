/*
 * Parcelable holder for a filter selection: a list of filter categories, an article-type category,
 * and two NewArrivalFilter values for new arrivals and on-sale.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Filter implements Parcelable {

	List<FilterCategory> filterBy;

	/**
	 * A single category for article type, unlike filterBy, which holds several.
	 */
	FilterCategory articleType;

	NewArrivalFilter newArrivals;

	/**
	 * Uses the same NewArrivalFilter type as newArrivals.
	 */
	NewArrivalFilter onSale;

	public Filter() {
	}

	/**
	 * Reads in the order writeToParcel writes: the filterBy list, then articleType, newArrivals
	 * and onSale. The two orders must change together.
	 */
	protected Filter(Parcel in) {
		filterBy = in.createTypedArrayList(FilterCategory.CREATOR);
		articleType = in.readParcelable(FilterCategory.class.getClassLoader());
		newArrivals = in.readParcelable(NewArrivalFilter.class.getClassLoader());
		onSale = in.readParcelable(NewArrivalFilter.class.getClassLoader());
	}

	public NewArrivalFilter getNewArrivals() {
		return newArrivals;
	}

	public NewArrivalFilter getOnSale() {
		return onSale;
	}

	public List<FilterCategory> getFilterBy() {
		return filterBy;
	}

	public void setFilterBy(List<FilterCategory> filterBy) {
		this.filterBy = filterBy;
	}

	public FilterCategory getArticleType() {
		return articleType;
	}

	public void setArticleType(FilterCategory articleType) {
		this.articleType = articleType;
	}

	public static final Creator<Filter> CREATOR = new Creator<Filter>() {
		@Override
		public Filter createFromParcel(Parcel in) {
			return new Filter(in);
		}

		@Override
		public Filter[] newArray(int size) {
			return new Filter[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(filterBy);
		dest.writeParcelable(articleType, flags);
		dest.writeParcelable(newArrivals, flags);
		dest.writeParcelable(onSale, flags);
	}
}
