/*
 * Shows one row per filter group, with its heading and a selection bar. Tapping a group that is
 * not selected sends FILTER_GROUP_SELECTED_EVENT with the row position, and FilterActivity answers
 * by moving the indicators and the pager. A row's look comes only from its group's indicator
 * visibility, so selection changes by editing the transforms and rebinding.
 */
package com.prisarel.appui.product.filter.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.filter.transform.FilterGroupTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class FilterGroupListAdapter extends AILAdapter.RecyclerAdapter<FilterGroupListAdapter.FilterGroupViewHolder, FilterGroupTransform> {
  public static final String FILTER_GROUP_SELECTED_EVENT = "FILTER_GROUP_SELECTED_EVENT";

  public FilterGroupListAdapter(Context activity) {
    super(activity);
  }

  @Override protected FilterGroupViewHolder createView(ViewGroup parent, int viewType) {
    return new FilterGroupViewHolder(getLayoutInflater().inflate(R.layout.filter_group_layout, parent, false));
  }

  @Override protected void updateView(FilterGroupViewHolder holder, FilterGroupTransform data, int position) {
    holder.update(data);
  }

  public class FilterGroupViewHolder extends AbstractViewHolder<FilterGroupTransform> {
    @BindView(R.id.filter_category_selection_bar) View selectionIndicator;
    @BindView(R.id.filter_category_title) CheckedTextView tilte;
    /**
     * One event and bundle per holder; each tap overwrites the position.
     */
    final CoreEvent filterGroupSelectionEvent = new CoreEvent(FILTER_GROUP_SELECTED_EVENT, new Bundle());

    public FilterGroupViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      tilte.setEnabled(true);
    }

    @Override public void update(FilterGroupTransform data) {
      super.update(data);
      tilte.setText(data.getHeading());
      selectionIndicator.setVisibility(data.getIndicatorVisibility());
      // VISIBLE means checked; INVISIBLE or GONE means unchecked.
      tilte.setChecked(data.getIndicatorVisibility() == View.VISIBLE);
    }

    @OnClick(R.id.filter_category_title) void onClick() {
      // Tapping the group already selected sends nothing, so there is no rebind or page change.
      if (getData().getIndicatorVisibility() != View.VISIBLE) {
        filterGroupSelectionEvent.getmExtra().putInt("EVENT_ARGUMENTS", getAdapterPosition());
        CoreLib.getmDispatcher().dispatchEvent(filterGroupSelectionEvent);
      }
    }
  }
}
