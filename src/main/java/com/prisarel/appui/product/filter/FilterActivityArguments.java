/*
 * Carries the FilterTransform into the filter screen as a Parcelable, writing it after the base
 * class's fields and rebuilding it through CREATOR. The title is taken from the same transform.
 */
package com.prisarel.appui.product.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.product.filter.transform.FilterTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class FilterActivityArguments extends BaseComponentArguments {
  private final FilterTransform filterTransform;

  public FilterActivityArguments(FilterTransform filterTransform) {
    this.filterTransform = filterTransform;
  }

  protected FilterActivityArguments(Parcel in) {
    super(in);
    // Reads in the order writeToParcel writes: base fields first, then the transform.
    filterTransform = in.readParcelable(FilterTransform.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(filterTransform, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FilterActivityArguments> CREATOR =
      new Parcelable.Creator<FilterActivityArguments>() {
        @Override
        public FilterActivityArguments createFromParcel(Parcel in) {
          return new FilterActivityArguments(in);
        }

        @Override
        public FilterActivityArguments[] newArray(int size) {
          return new FilterActivityArguments[size];
        }
      };

  public FilterTransform getFilterTransform() {
    return filterTransform;
  }

  /**
   * Delegates to the transform, so a transform must be present.
   */
  public String getTitle() {
    return filterTransform.getTitle();
  }
}
