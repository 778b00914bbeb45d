package com.prisarel.appui.product.filter;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.daldelia.arvind.CoreLib;

/**
 * View class responsible for managing the UI components of the filter screen.
 *
 * <p>This view handles the following responsibilities:
 *
 * <ul>
 *   <li>Handles filter option selection via the event system (apply/clear).
 *   <li>Enables or disables filter buttons based on the filter state.
 * </ul>
 */
public class FilterActivityView extends ClosableTitleView {

  Button clearFilters, applyFilters;
  /**
   * Both buttons share this one event. The option set right before each dispatch decides whether
   * the listener applies or clears.
   */
  final FilterSelectionEvent event = new FilterSelectionEvent(FilterSelectionEvent.APPLY);
  @BindView(R.id.filter_groups) RecyclerView filterGroupList;
  @BindView(R.id.filter_pager) ViewPager filterPager;

  @Override protected String getEventName() {
    return "FINISH_CONTEXT_EVENT";
  }

  @Override protected int getLayout() {
    return R.layout.filter_activity_layout;
  }

  @Override protected void init() {
    super.init();
    filterGroupList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
    // Looked up by hand in init rather than bound, so both are null until init runs.
    // FilterActivity enables them one by one.
    clearFilters = view.findViewById(R.id.clear_filter);
    applyFilters = view.findViewById(R.id.apply_filter);
    applyFilters.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
    // option 2 = apply
    applyFilters.setOnClickListener((click) -> {
      event.setFilterOption(FilterSelectionEvent.APPLY);
      CoreLib.getmDispatcher().dispatchEvent(event);
    });

    // option 1 = clear
    clearFilters.setOnClickListener((click) -> {
      event.setFilterOption(FilterSelectionEvent.CLEAR);
      CoreLib.getmDispatcher().dispatchEvent(event);
    });
    applyFilters.setBackgroundResource(R.drawable.btn_rectangle_filled_selector);
  }

  /**
   * Sets both buttons to one state. FilterActivity's own update decides each button separately.
   */
  public void updateFilterButtons(boolean enabled) {
    applyFilters.setEnabled(enabled);
    clearFilters.setEnabled(enabled);
  }
}
