/*
 * Adds a presenter to the view-backed bottom sheet. onCreate builds it by reflection from
 * getPresenterClass, gives it this fragment's tag and then calls the onCreatePresenter hook. The
 * view lifecycle binds and unbinds it, pause and resume are passed on to it, and onDestroy tells
 * it to destroy itself before releasing it.
 */
package com.daldelia.arvind.dialog.bottomsheet;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;
import com.daldelia.arvind.mvp.view.IView;

public abstract class MVPBottomSheetDialog<V extends IView, P extends BasePresenter<V>, A extends BaseComponentArguments> extends MViewBottomSheetDialog<V, A> implements IPresenterPrimitive<V, P> {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        } catch (Exception e) {
            // A reflection failure is rethrown as an Error that carries only the original message,
            // so creation stops outright.
            throw new Error(e.getMessage());
        }
    }

    @Override
    protected void onUnbindView() {
        presenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // The field is cleared after the presenter's own onDestroy has run.
        presenter = null;
    }


    @Override
    protected void onBindView() {
        presenter.bindView(view);
    }

    /**
     * Hook that runs once the presenter exists and has its tag; it is empty by default.
     */
    protected void onCreatePresenter() {
    }

    protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        // newInstance needs an accessible no-argument constructor on the presenter class.
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
