/*
 * Lists date filters with a single row type. Each row inflates the date layout, wraps it in a
 * CustomizeCalendarView, and refreshes that view from the item whenever the row is bound.
 */
package com.prisarel.appui.product.filter.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CustomizeCalendarView;
import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.DateFilter;

public class DateFilterAdapter extends AbstractFilterAdapter<DateFilterAdapter.DateFilterHolder, DateFilter> {
  public DateFilterAdapter(Context activity) {
    super(activity);
  }

  @Override protected DateFilterHolder createView(ViewGroup parent, int viewType) {
    // Every row gets the adapter's one selection event, created in AbstractFilterAdapter.
    return new DateFilterHolder(getLayoutInflater().inflate(R.layout.search_order_date, parent, false), filterSelectionEvent);
  }

  public static final class DateFilterHolder extends AbstractFilterViewHolder<DateFilter> {
    final CustomizeCalendarView calendarView;

    public DateFilterHolder(View view, FilterSelectionEvent event) {
      super(view, event);
      // Built once per holder and reused as the row is rebound to other items.
      calendarView = new CustomizeCalendarView(view);
    }

    @Override public void update(DateFilter data) {
      super.update(data);
      calendarView.update(data);
    }

  }
}
