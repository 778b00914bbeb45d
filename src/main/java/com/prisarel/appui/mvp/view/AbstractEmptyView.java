/*
 * Base for empty-state views: the wrapped root view is shown as VISIBLE and hidden as GONE, so it
 * takes no layout space while hidden.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import com.daldelia.arvind.mvp.view.IToggleVisibility;

public abstract class AbstractEmptyView extends BaseView implements IToggleVisibility {

    public AbstractEmptyView(View view) {
        super(view);
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    /**
     * Does nothing here, so subclasses that show an error message override it.
     */
    public void setErrorText(String error) {

    }
}
