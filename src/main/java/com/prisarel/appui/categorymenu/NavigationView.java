/*
 * View for the navigation list: it inflates the navigation_view layout, whose listview id is bound
 * to the RecyclerView that NavigationFragment fills.
 */
package com.prisarel.appui.categorymenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;

public class NavigationView extends BaseView {

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        // Only delegates to BaseView.
        super.createView(inflater, container);
    }

    @BindView(R2.id.listview)
    RecyclerView recyclerView;

    @Override
    protected int getLayout() {
        return R.layout.navigation_view;
    }
}
