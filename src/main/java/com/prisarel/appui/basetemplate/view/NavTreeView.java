/*
 * Shows a navigation tree as a horizontal list beneath an optional title. The constructor uses
 * recyclerView right after the superclass constructor returns, so the binding must already be done
 * by then. It installs a horizontal linear layout and one NavTreeAdapter, which is kept for the
 * view's lifetime. Each update pushes the root list and the analytics position into that adapter.
 */
package com.prisarel.appui.basetemplate.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.basetemplate.AbstractTextTitleView;
import com.prisarel.appui.basetemplate.adapter.NavTreeAdapter;
import com.prisarel.appui.basetemplate.mapper.NavTreeTransform;

public class NavTreeView extends AbstractTextTitleView<NavTreeTransform> {
  @BindView(R2.id.list_view) RecyclerView recyclerView;

  NavTreeAdapter adapter;

  public NavTreeView(View view, String deviceType) {
    super(view);
    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
    adapter = new NavTreeAdapter(view.getContext());
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void update(NavTreeTransform modelViewTransform) {
    // When the title is visible it goes through the inherited update for a ColoredText; otherwise
    // only its visibility is applied, so a hidden title keeps whatever text it had before.
    if (modelViewTransform.getTitleVisiblity() == View.VISIBLE)
      update(modelViewTransform.getTitle());
    else
      setTitleVisibility(modelViewTransform.getTitleVisiblity());
    adapter.setDataprovider(modelViewTransform.getRootList());
    adapter.setAnalyticsPosition(modelViewTransform.getPosition());
  }

  @Override
  protected int getLayout() {
    return 0;
  }
}
