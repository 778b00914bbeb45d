/*
 * Binds the navigation drawer screen's views onto a NavigationDrawerView in the ButterKnife style.
 * The parent constructor binds the inherited ProgressView fields first, then this constructor
 * looks up six required views in the source view. Each lookup throws if its id is missing or the
 * view has the wrong type. unbind() clears these six fields before the parent clears its own, and
 * the held target must be non-null for the call to succeed.
 */
package com.prisarel.appui.navigationdrawer;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerView_ViewBinding extends ProgressView_ViewBinding {
  private NavigationDrawerView target;

  public NavigationDrawerView_ViewBinding(NavigationDrawerView target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.container_nav_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.emptyViewContainer = Utils.findRequiredView(source, R.id.container_empty_view, "field 'emptyViewContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.container_nav_view, "field 'navigationView'", NavigationView.class);
    target.menuExpandableListView = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'menuExpandableListView'", ExpandableListView.class);
    target.homeContentView = Utils.findRequiredView(source, R.id.home_content, "field 'homeContentView'");
  }

  @Override
  public void unbind() {
    NavigationDrawerView target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.emptyViewContainer = null;
    target.toolbar = null;
    target.navigationView = null;
    target.menuExpandableListView = null;
    target.homeContentView = null;

    // The parent is cleared last, so the subclass never holds references after its parent has
    // released the shared target.
    super.unbind();
  }
}
