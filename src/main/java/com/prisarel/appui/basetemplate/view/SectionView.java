/*
 * Lays out a section's items on a 12-column grid where each item's width value is its column span,
 * so widths of 6 put two items in a row. getLayoutManager stores the manager in the inherited
 * field, and its span lookup reads the adapter attached to the list at lookup time. update sets
 * the background, hands the list to the adapter, and then rebuilds the horizontal padding. The
 * class stays abstract, so subclasses complete it.
 */
package com.prisarel.appui.basetemplate.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.AbstractMasterAdapter;
import com.prisarel.appui.basetemplate.AbstractSectionView;
import com.prisarel.appui.basetemplate.Utils;
import com.prisarel.appui.basetemplate.votransform.SectionTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public abstract class SectionView
    extends AbstractSectionView<SectionTransform, AbstractMasterAdapter, GridLayoutManager> {

  public SectionView(View view, String deviceType) {
    super(view, deviceType);
  }

  @Override protected GridLayoutManager getLayoutManager() {
    layoutManager  = new GridLayoutManager(getView().getContext(), 12);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int i) {
        if (recyclerView != null){
          // The adapter must be an AbstractMasterAdapter, or the cast fails. Items of width 4, 4
          // and 4 share one row, while width 12 fills a row alone.
          return ((AbstractMasterAdapter) recyclerView.getAdapter()).get(i).getWidthAsInt();
        }
        // With no list attached, every item spans the full row.
        return 12;
      }
    });
    layoutManager.setItemPrefetchEnabled(true);
    // When this grid is nested inside another scrolling list, up to 8 items are prefetched ahead.
    layoutManager.setInitialPrefetchItemCount(8);
    return layoutManager;
  }


  @Override protected int getLayout() {
    return R.layout.bt_section_layout;
  }

  @Override
  public void update(SectionTransform modelViewTransform) {

    parentLayout.setBackgroundColor(Utils.parseBackgroundColor(modelViewTransform.getBackgroundColor()));
    abstractMasterAdapter.setDataprovider(modelViewTransform.masterVOTransform.getList());

    // A rebind first removes the item padding an earlier bind added.
    for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
      if (recyclerView.getItemDecorationAt(i) instanceof RecyclerItemDecoration) {
        recyclerView.removeItemDecorationAt(i);
      }
    }
    // Only the first item's width decides. If it is narrower than 12 columns, the list and each
    // item get small horizontal padding; a null or empty list, or a full-width first item, gets no
    // padding at all.
    if (modelViewTransform.getMasterVOTransform().getList() != null && modelViewTransform.getMasterVOTransform().getList().size() > 0 && modelViewTransform.getMasterVOTransform().getList().get(0).getWidthAsInt() != 12) {
      int padding  = CoreLib.getAppContext().getResources().getDimensionPixelSize(R.dimen.bt_horizontal_padding_small);
      recyclerView.setPadding(padding, 0, padding, 0);
      recyclerView.addItemDecoration(
          new RecyclerItemDecoration(new Rect(padding, 0, padding, 0)));
    } else {
      recyclerView.setPadding(0, 0, 0, 0);
    }
  }
}
