/*
 * View for the drawer screen, built from navigation_drawer_view_layout. It binds the drawer
 * layout, navigation view, expandable menu list, toolbar, content frame and empty-view container
 * into package-visible fields that the activity and presenter use directly. init makes the scrim
 * transparent and moves the navigation view below the status bar. Selecting a navigation item
 * closes the drawer, and a back press closes it first when it is open.
 */
package com.prisarel.appui.navigationdrawer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.ProgressView;
import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerView extends ProgressView<DrawerLayout, NavigationEmptyView> implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R2.id.drawer_view)
    DrawerLayout drawerLayout;
    @BindView(R2.id.navig_hotspots)
    NavigationView navigationView;
    @BindView(R2.id.menu_expandable_list)
    ExpandableListView menuExpandableListView;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.content_frame)
    View homeContentView;
    @BindView(R2.id.home_blocker_container)
    View emptyViewContainer;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
    }

    @Override
    protected void init() {
        super.init();
        navigationView.setNavigationItemSelectedListener(this);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimension is not found, leaving
        // statusBarHeight at 0 and skipping the padding.
        int resourceId = navigationView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = navigationView.getResources().getDimensionPixelSize(resourceId);
        }
        if (statusBarHeight > 0) {
            // Replaces all four paddings: a status bar of 72 px gives top padding 72 and zero on
            // the left, right and bottom.
            navigationView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    public DrawerLayout getContentView() {
        return drawerLayout;
    }

    @NonNull
    @Override
    protected NavigationEmptyView getEmptyView() {
        return new NavigationEmptyView(emptyViewContainer);
    }

    @Override
    protected int getLayout() {
        return R.layout.navigation_drawer_view_layout;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any selected item closes the drawer; returning true displays it as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer consumes the back press by closing; otherwise ProgressView decides.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return super.onBackPressed();
    }
}
