/*
 * Holds a style-listing request, which is sent as the body of the listing call. It carries a brand
 * wrapper, catalog statuses, a page type and a phone number, plus StoreFilters holding
 * availability. Each public constructor builds a fresh StoreFilters from the availability passed
 * in. The request is passed around by parcelling and copied by clone. getListingSearchUrl renders
 * a request's free text, filters and sort as a query string.
 */
package com.prisarel.storeapp.product.plp.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.plp.business.model.BaseStyleListRequest;

import java.util.ArrayList;
import java.util.List;

public class StoreStyleRequest extends BaseStyleListRequest<StoreFilters> {

	private Som som;

	private String[] catalogStatus;

	private boolean sizeRequired = true;

	private boolean isLookBook = false;

	private String pageType;

	private String mobile_number;

	/**
	 * Used only by clone, which sets the fields itself.
	 */
	private StoreStyleRequest() {
		super();
	}

	public StoreStyleRequest(String pageType, String mobile_number, List<String> brands, String availability,
							 String[] catalogStatus) {
		// Brands, filters and statuses come from the three-argument constructor; page type and
		// phone number are added afterwards.
		this(brands, availability, catalogStatus);
		this.mobile_number = mobile_number;
		this.pageType = pageType;
	}

	public StoreStyleRequest(String source, List<String> brands, String availability,
							 String[] catalogStatus) {
		this.som = new Som(brands);
		this.filters = new StoreFilters(availability);
		this.catalogStatus = catalogStatus;
		setSource(source);
	}

	public StoreStyleRequest(List<String> brands, String availability,
							 String[] catalogStatus) {
		this.som = new Som(brands);
		this.filters = new StoreFilters(availability);
		this.catalogStatus = catalogStatus;
	}

	public StoreStyleRequest(List<String> brands, String availability,
							 String[] catalogStatus, BaseStyleListRequest.SimilarProductRequest similarProductRequest,
							 List<String> ignoreStylesId) {
		super(ignoreStylesId, similarProductRequest);
		this.som = new Som(brands);
		this.filters = new StoreFilters(availability);
		this.catalogStatus = catalogStatus;
	}

	public StoreStyleRequest(List<String> brands,
							 String availability, String[] catalogStatus, String ignoreStyleId) {
		this.som = new Som(brands);
		this.filters = new StoreFilters(availability);
		// A null id yields an empty collection list rather than one holding null.
		List<String> items = new ArrayList<>();
		if(ignoreStyleId!=null)
			items.add(ignoreStyleId);
		setCollections(items);
		this.catalogStatus = catalogStatus;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order must match the parcel constructor: catalog statuses, Som, page type, phone
		// number. sizeRequired and isLookBook are not written, so after a round trip they hold
		// their initial true and false.
		super.writeToParcel(dest, flags);
		dest.writeStringArray(catalogStatus);
		dest.writeParcelable(som, flags);
		dest.writeString(pageType);
		dest.writeString(mobile_number);
	}

	@Override
	protected ClassLoader getClassLoader() {
		return StoreFilters.class.getClassLoader();
	}

	protected StoreStyleRequest(Parcel in) {
		super(in);
		this.catalogStatus = in.createStringArray();
		this.som = in.readParcelable(Som.class.getClassLoader());
		this.pageType = in.readString();
		this.mobile_number = in.readString();
	}

	public static final Parcelable.Creator<StoreStyleRequest> CREATOR = new Parcelable.Creator<StoreStyleRequest>() {
		@Override
		public StoreStyleRequest createFromParcel(Parcel source) {
			return new StoreStyleRequest(source);
		}

		@Override
		public StoreStyleRequest[] newArray(int size) {
			return new StoreStyleRequest[size];
		}
	};

	public String getPageType() {
		return pageType;
	}

	public String getPhoneNumber() {
		return mobile_number;
	}

	public void setCatalogStatus(String[] catalogStatus) {
		this.catalogStatus = catalogStatus;
	}

	public void setLookBook(boolean lookBook) {
		isLookBook = lookBook;
	}

	@Override
	public StoreStyleRequest clone() {
		StoreStyleRequest clone = new StoreStyleRequest();
		clone.setFilters(filters.clone());
		clone.catalogStatus = catalogStatus;
		clone.som = som.clone();
		clone.sizeRequired = sizeRequired;
		clone.isLookBook = isLookBook;
		clone.pageType = pageType;
		clone.mobile_number = mobile_number;

		return clone;
	}

	/**
	 * Holds the brand list; the constructor and clone keep the same list rather than copying it.
	 */
	public static class Som implements Parcelable, Cloneable {

		private final List<String> brands;

		public Som(final List<String> brands) {
			this.brands = brands;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeStringList(this.brands);
		}

		protected Som(Parcel in) {
			this.brands = in.createStringArrayList();
		}

		public static final Parcelable.Creator<Som> CREATOR = new Parcelable.Creator<Som>() {
			@Override
			public Som createFromParcel(Parcel source) {
				return new Som(source);
			}

			@Override
			public Som[] newArray(int size) {
				return new Som[size];
			}
		};

		public List<String> getBrands() {
			return brands;
		}

		@Override
		protected Som clone() {
			return new Som(brands);
		}
	}

	/**
	 * Reads the request passed in, not this object. It emits q for free text, then key=values for
	 * each non-empty filterBy entry in map order, then Article-Type, which is added only when
	 * filterBy exists. Sort comes last. Values are joined via toString without encoding. Example:
	 * free text shirt, Brand [A, B], article type [Tshirts] and sort price give
	 * q=shirt&Brand=A,B&Article-Type=Tshirts&sort=price. With nothing set, the result is an empty
	 * string.
	 */
	public String getListingSearchUrl(final StoreStyleRequest request) {
		String searchString = "";
		if (request.getFreeText() != null) {
			searchString = "q=" + request.getFreeText() + "&";
		}

		if (request.getFilters().getFilterBy() != null) {
			for (String key : request.getFilters().getFilterBy().keySet()) {
				List value = request.getFilters().getFilterBy().get(key);
				if (value != null && value.size() > 0) {
					final String list = getStringFromList(value);
					searchString += key + "=" + list + "&";
				}
			}

			List articleType = request.getFilters().getArticleType();
			if (articleType != null && articleType.size() > 0) {
				final String list = getStringFromList(articleType);
				searchString += "Article-Type=" + list + "&";
			}
		}
		if (request.getSortBy() != null && !request.getSortBy().isEmpty())
			searchString += "sort=" + request.getSortBy() + "&";
		// Every part ends with &, so only the final one is trimmed.
		if (searchString.endsWith("&")) {
			searchString = searchString.substring(0, searchString.length() - 1);
		}

		return searchString;
	}

	/**
	 * Joins with commas, so [A, B] becomes A,B; an empty list gives an empty string.
	 */
	private static String getStringFromList(final List values) {
		String list = "";
		for (Object value : values) {
			list += value.toString();
			list += ",";
		}

		if (list.endsWith(",")) {
			list = list.substring(0, list.length() - 1);
		}
		return list;
	}
}
