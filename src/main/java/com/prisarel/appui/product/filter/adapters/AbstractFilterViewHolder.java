/*
 * Holder base whose dispatchEvent stamps the adapter's shared selection event with this row's item
 * and sends it through the core dispatcher.
 */
package com.prisarel.appui.product.filter.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.FilterItemBaseTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class AbstractFilterViewHolder<T extends FilterItemBaseTransform> extends AbstractViewHolder<T> {
  final FilterSelectionEvent event;

  public AbstractFilterViewHolder(View view, FilterSelectionEvent event) {
    super(view);
    ButterKnife.bind(this, view);
    this.event = event;
  }

  protected void dispatchEvent() {
    // The event is shared by all holders of the adapter, so the filter must be set right before
    // each dispatch.
    event.setSelectedFilter(getData());
    CoreLib.getmDispatcher().dispatchEvent(event);
  }
}
