/*
 * Presenter that keeps one Parcelable state object. saveState returns the field itself and
 * restoreState replaces it, so subclasses read and write presenterState directly.
 */
package com.daldelia.arvind.mvp.presenter;

import android.os.Parcelable;

import com.daldelia.arvind.mvp.IRetainState;
import com.daldelia.arvind.mvp.view.IView;

public abstract class StateBasePresenter<V extends IView, S extends Parcelable> extends BasePresenter<V> implements IRetainState<S> {
    protected S presenterState;

    @Override
    public S saveState() {
        return presenterState;
    }

    @Override
    public void restoreState(S savedState) {
        presenterState = savedState;
    }

    public S getPresenterState() {
        return this.presenterState;
    }
}
