/*
 * Adds a presenter to MVFragment. The presenter is created by reflection from getPresenterClass in
 * onCreate, after the arguments are read, and is given the fragment's Picasso tag before the
 * onCreatePresenter hook runs. It is bound to the view in onViewCreated and again by the default
 * onBindView, and unbound in onUnbindView. It is paused and resumed with the fragment and
 * destroyed in onDestroy. While resumed, the fragment listens on the CoreLib dispatcher for
 * "LOAD_FINISHED_EVENT" and passes each such event to onPresenterLoadFinished.
 */
package com.daldelia.arvind.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;
import com.daldelia.arvind.mvp.view.IView;

public abstract class MVPFragment<V extends IView, P extends BasePresenter, A extends BaseComponentArguments, N extends Navigator>
        extends MVFragment<V, A, N> implements IPresenterPrimitive<V, P> {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, so component arguments are already read when
        // onCreatePresenter runs.
        super.onCreate(savedInstanceState);
        try {
            // getPresenterClass must name a class with an accessible no-argument constructor;
            // reflection failures become an Error.
            initializePresenter();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
    }

    /**
     * The presenter is bound as soon as the view exists, before onBindView: many screens override
     * onBindView without calling super.
     */
    @Override
    public void onViewCreated(android.view.View layout, @Nullable Bundle savedInstanceState) {
        presenter.bindView(view);
        super.onViewCreated(layout, savedInstanceState);
    }

    @Override
    protected void onBindView() {
        // With this default, bindView runs twice per created view, once in onViewCreated and once
        // here.
        presenter.bindView(view);
    }

    @Override
    protected void onUnbindView() {
        // Called by MVFragment after it has cleared the view field.
        presenter.unBindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view: it is unbound in onDestroyView and destroyed only here.
        presenter.onDestroy();
        presenter = null;
    }

    protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
        presenter = getPresenterClass().newInstance();
        // The tag is set before the hook, so onCreatePresenter sees a fully prepared presenter.
        presenter.setPicassoTag(getPicassoTag());
        onCreatePresenter();

    }

    protected void onCreatePresenter() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The superclass removes the navigator listeners before the presenter pauses.
        presenter.onPause();
        CoreLib.getmDispatcher().removeEventListener("LOAD_FINISHED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // Registration mirrors onPause, so the fragment receives load events only while resumed.
        CoreLib.getmDispatcher().addEventListener("LOAD_FINISHED_EVENT", this);
    }


    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("LOAD_FINISHED_EVENT")) {
            // Assumes every event of this type is a PresenterStatusEvent; any other class here
            // throws ClassCastException.
            final PresenterStatusEvent presenterStatusEvent = (PresenterStatusEvent) event;
            onPresenterLoadFinished(presenterStatusEvent);
        } else
            super.onEvent(event);
    }

    /**
     * this will get called after all load after event fired by presenter
     */
    protected void onPresenterLoadFinished(PresenterStatusEvent presenterStatusEvent) {

    }

}
