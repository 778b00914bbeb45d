/*
 * View for one horizontal product list. It inflates horizontal_list_layout, lays items out left to
 * right in a RecyclerView with small side spacing, and shows a title and an optional view-all
 * button. A click on view-all sends a shared CoreEvent through CoreLib's dispatcher with the
 * current module under "EVENT_ARGUMENTS". show and hide switch the whole root view between VISIBLE
 * and GONE.
 */
package com.prisarel.appui.product.horizontallist;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class HorizontalListView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager>
    implements IToggleVisibility {
  /**
   * One event instance serves every click; its extra bundle is overwritten with the current module
   * on each dispatch.
   */
  final CoreEvent event = new CoreEvent(VIEW_ALL_BUTTON_CLICK_EVENT, new Bundle());
  public static final String VIEW_ALL_BUTTON_CLICK_EVENT = "VIEW_ALL_BUTTON_CLICK_EVENT";
  @BindView(R.id.list_view_common)
  public RecyclerView recyclerView;
  @BindView(R.id.text_title)
  public AppCompatTextView textTitle;
  @BindView(R.id.text_description)
  public AppCompatTextView textDescription;
  @BindView(R.id.view_all_button)
  public AppCompatTextView viewAllButton;
  private String module;

  /**
   * This constructor leaves the root view unset, so layout and visibility methods need the View
   * constructor path.
   */
  public HorizontalListView() {

  }

  public HorizontalListView(View view) {
    this.view = view;
    init();
    recyclerView.setHasFixedSize(false);
    final int decoration = view.getResources().getDimensionPixelSize(R.dimen.divider_small);
    // The Rect gives each item left and right insets of divider_small pixels and no top or bottom
    // inset.
    recyclerView.addItemDecoration(new RecyclerItemDecoration(new Rect(decoration, 0, decoration, 0)));
    // Progress views start hidden, so nothing spins before the presenter starts a load.
    hideProgressViews();
  }

  @OnClick(R.id.view_all_button)
  void onViewAllClick() {
    dispatchViewAllClick();
  }

  @Override
  protected CommonEmptyView getEmptyView() {
    return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
  }

  @Override
  protected LinearLayoutManager getLayoutManager() {
    return new LinearLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL,
        false);
  }

  @Override
  protected int getLayout() {
    return R.layout.horizontal_list_layout;
  }

  @Override
  public void show() {
    getView().setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    // GONE also frees the layout space, so an empty or failed list leaves no gap on the page.
    getView().setVisibility(View.GONE);
  }

  protected void dispatchViewAllClick() {
    // If setModule has not run yet, the payload is null and the fragment's handleViewAllClick
    // ignores the click.
    event.getmExtra().putString("EVENT_ARGUMENTS", module);
    CoreLib.getmDispatcher().dispatchEvent(event);
  }

  public void setTitle(String title) {
    textTitle.setText(title);
  }

  public void hideViewAll() {
    viewAllButton.setVisibility(View.GONE);
  }

  public void showViewAll() {
    viewAllButton.setVisibility(View.VISIBLE);
  }

  public void setModule(String module) {
    this.module = module;
  }
}
