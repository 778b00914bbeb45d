/*
 * Dialog that adds a presenter to the view-state dialog. The presenter is built in onCreate, bound
 * and unbound with the view, forwarded pause and resume, and destroyed with the dialog. While
 * resumed, the dialog also listens for network-change events and calls pageRefresh.
 */
package com.prisarel.appui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.prisarel.appui.mvp.view.ViewStateView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;

public abstract class MViewstatePDialog<VS extends Parcelable, V extends ViewStateView<VS>,
        P extends BasePresenter<V>, A extends BaseComponentArguments,N extends Navigator> extends MviewStateDialog<VS, V, A,N> implements IPresenterPrimitive<V, P> {
    protected P presenter;

    public MViewstatePDialog() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any reflective failure becomes an Error carrying only the original message.
        try {
            initializePresenter();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
    }

    @Override
    protected void onBindView() {
        this.presenter.bindView(this.view);
    }

    @Override
    protected void onUnbindView() {

        this.presenter.unBindView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the superclass and then dropped, so no lifecycle method
        // may use it afterwards.
        this.presenter.onDestroy();
        this.presenter = null;
    }

    protected void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        // Reflection needs the presenter class to have an accessible no-argument constructor; the
        // tag is set before the onCreatePresenter hook runs.
        this.presenter = getPresenterClass().newInstance();
        this.presenter.setPicassoTag(getPicassoTag());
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
    public void onEvent(Event evt) {
        // Superclass handling runs first for every event; only network changes also trigger a
        // refresh.
        super.onEvent(evt);
        if (evt.getType().equals("NETWORK_CHANGE_EVENT")) {
            pageRefresh();
        }
    }


    protected void onCreatePresenter() {
    }

    protected void pageRefresh() {
    }
}
