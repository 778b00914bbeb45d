/*
 * Adds a presenter to the view-state fragment. onCreate builds the presenter by reflection from
 * getPresenterClass, and onBindView and onUnbindView attach and detach the view. onPause and
 * onResume forward to the presenter and toggle a "NETWORK_CHANGE_EVENT" listener that calls the
 * empty pageRefresh hook. The presenter exists only from onCreate until onDestroy sets it to null.
 */
package com.prisarel.appui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;

@Deprecated
public abstract class MViewstatePFragment<VS extends Parcelable, V extends ViewStateView<VS>,
        P extends BasePresenter<V>,
        A extends BaseComponentArguments, N extends Navigator>
        extends MviewStateFragment<VS, V, A, N> implements IPresenterPrimitive<V, P> {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializePresenter();
        } catch (Exception ex) {
            // Reflection failures are rethrown as an Error that carries only the message text of
            // the caught exception.
            throw new Error(ex.getMessage());
        }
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
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

    protected void onCreatePresenter() {

    }

    protected void initializePresenter() throws IllegalAccessException, java.lang.InstantiationException {
        // newInstance needs an accessible no-argument constructor on the presenter class;
        // otherwise it throws one of the declared exceptions.
        presenter = getPresenterClass().newInstance();
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        CoreLib.getmDispatcher().removeEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        CoreLib.getmDispatcher().addEventListener("NETWORK_CHANGE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "NETWORK_CHANGE_EVENT": {
                pageRefresh();
                break;
            }
        }
    }

    protected void pageRefresh() {

    }
}
