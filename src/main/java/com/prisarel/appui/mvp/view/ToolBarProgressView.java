/*
 * Extends the progress view with a bound Toolbar that subclasses wrap in their own ToolBarView
 * type. createView runs the parent setup, then calls createToolBarView with the bound toolbar.
 * onDestroyView tears down the parent and then the wrapper.
 */
package com.prisarel.appui.mvp.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.nnnowviews.EmptyView;

public abstract class ToolBarProgressView<CV extends View,TV extends ToolBarView> extends ProgressView<CV,EmptyView> {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    protected abstract TV createToolBarView(Toolbar toolbar);

    public TV getToolBarView() {
        return toolBarView;
    }

    /**
     * Null before createView and after onDestroyView, so getToolBarView returns null outside that
     * span.
     */
    private TV toolBarView;

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        toolBarView = createToolBarView(toolBar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling onDestroyView without a prior createView fails here, because the wrapper is
        // still null.
        toolBarView.onDestroyView();
        toolBarView = null;
    }
}
