/*
 * Keeps a Parcelable view state that the framework can save and restore through IRetainState.
 * restoreState stores the given object, and saveState and getViewState return that same reference.
 * The state stays null until it is restored or a subclass assigns it.
 */
package com.prisarel.appui.mvp.view;

import android.os.Parcelable;

import com.daldelia.arvind.mvp.IRetainState;

public abstract  class ViewStateView<TViewState extends Parcelable>  extends BaseView implements IRetainState<TViewState>  {
    protected TViewState viewState;

    @Override
    public void restoreState(TViewState state) {
        viewState = state;
    }

    @Override
    public TViewState saveState() {
        return viewState;
    }

    public TViewState getViewState(){
        return viewState;
    }
}
