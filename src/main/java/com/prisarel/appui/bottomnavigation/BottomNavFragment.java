/*
 * One page of the bottom-navigation pager. Its component argument is the BottomNavItemTransform
 * that BottomNavTabAdapter put in the fragment arguments. onBindView lists that item's children in
 * a vertical RecyclerView through a NavGroupAdapter, whose column count is worked out from the
 * screen width.
 */
package com.prisarel.appui.bottomnavigation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.bottomnavigation.view.NavGroupAdapter;
import com.prisarel.appui.bottomnavigation.view.NavGroupItemDecorator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;

public class BottomNavFragment extends MVFragment<BottomNavFragmentView, BottomNavItemTransform, Navigator> {
  NavGroupAdapter adapter;

  @Override
  public Class<BottomNavFragmentView> getViewClass() {
    return BottomNavFragmentView.class;
  }

  @Override
  protected void onBindView() {
    // Columns are the screen width divided by the child width plus its side padding, truncated;
    // for example, 1080 / (300 + 60) gives 3 columns, and a width below one slot gives 0.
    int columnCount = (int) ((CoreLib.getActualWidth() / (getResources().getDimension(R.dimen.bottom_nav_child_width) + getResources().getDimension(R.dimen.bottom_nav_child_side_padding))));
    adapter = new NavGroupAdapter(getContext(), getPicassoTag(), columnCount);
    // The decorator is given the number of children so it can size its spacing to the list.
    getview().recyclerView.addItemDecoration(new NavGroupItemDecorator(getComponentArgument().getChildren().size()));
    getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    getview().recyclerView.setAdapter(adapter);
    // Data is supplied only after the adapter is attached to the RecyclerView.
    adapter.setDataprovider(getComponentArgument().getChildren());
  }

  @Override
  protected void onUnbindView() {

  }

  @Override
  protected Navigator getNavigator() {
    return null;
  }
}
