/*
 * Base for filter item lists. Each adapter owns one selection event, which it hands to every
 * holder it creates, and binding a row just passes the item to that holder's update.
 */
package com.prisarel.appui.product.filter.adapters;

import android.content.Context;

import com.prisarel.appui.product.filter.event.FilterSelectionEvent;
import com.prisarel.appui.product.filter.transform.FilterItemBaseTransform;
import com.daldelia.arvind.adapter.AILAdapter;

public abstract class AbstractFilterAdapter<VH extends AbstractFilterViewHolder, T extends FilterItemBaseTransform> extends AILAdapter.RecyclerAdapter<VH, T> {
  // option 3 = single filter toggled
  protected final FilterSelectionEvent filterSelectionEvent = new FilterSelectionEvent(FilterSelectionEvent.SELECTION);

  public AbstractFilterAdapter(Context activity) {
    super(activity);
  }

  @Override protected void updateView(VH holder, T data, int position) {
    holder.update(data);
  }
}
