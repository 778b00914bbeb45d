/*
 * Wraps a bound Toolbar in a BaseView. It reports home_container_layout as its layout resource.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.prisarel.appui.R;

public class ToolBarView extends BaseView {


    /**
     * Creates the view without passing a root view to BaseView.
     */
    public ToolBarView() {
    }


    public Toolbar getToolbar() {
        return toolbar;
    }

    public ToolBarView(View view) {

        super(view);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayout() {
        return R.layout.home_container_layout;
    }
}
