package com.daldelia.arvind.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;
import com.daldelia.arvind.mvp.view.IView;

/**
 * MVActivity with a presenter built by reflection from getPresenterClass(), bound to the view once
 * the view is created (before onBindView, which many screens override without calling super) and
 * unbound in onUnbindView; it is resumed and paused with the activity.
 */
public abstract class MVPActivity<V extends IView, P extends BasePresenter, A extends BaseComponentArguments, N extends Navigator>
        extends MVActivity<V, A, N> implements IPresenterPrimitive<V, P> {

    protected P presenter;

    /**
     * The presenter is made once the arguments are read and the view is created, just before it
     * is bound.
     */
    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        try {
            presenter = getPresenterClass().newInstance();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        presenter.setPicassoTag(getPicassoTag());
        // Bound before onCreatePresenter (which may load at once) and before onBindView, which
        // screens override without calling this class's.
        presenter.bindView(view);
        onCreatePresenter();
        super.onViewCreated(savedInstanceState);
    }

    protected void onCreatePresenter() {

    }

    @Override
    protected void onBindView() {
        presenter.bindView(view);
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }
}
