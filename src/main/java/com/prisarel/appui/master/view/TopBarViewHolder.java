/*
 * Holds a single TopBarView built over the holder's item view. Each update runs the base update
 * first, then passes the same item to that view to redraw it.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.TopBarVOTransform;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class TopBarViewHolder extends AbstractViewHolder<TopBarVOTransform> {

  TopBarView topBarView;

  public TopBarViewHolder(View view, String type) {
    super(view, type);

    topBarView = new TopBarView(view);
  }

  @Override public void update(TopBarVOTransform newItem) {
    super.update(newItem);

    topBarView.updateView(newItem);
  }
}
