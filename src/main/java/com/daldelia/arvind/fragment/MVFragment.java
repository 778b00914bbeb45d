/*
 * Adds a view object and a navigator to AtomicFragment. onCreateView creates the view class from
 * getViewClass by reflection, lets it build its layout, and returns its root. onViewCreated then
 * calls onBindView. onDestroyView tears the view down, clears it and calls onUnbindView. The
 * navigator is obtained in onStart, its listeners are added in onResume and removed in onPause,
 * and it is destroyed and dropped in onStop, so a fresh one is obtained on every start.
 */
package com.daldelia.arvind.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IViewPrimitive;
import com.daldelia.arvind.mvp.view.IView;

/**
 * @param <V> Actual view that is to be initialized
 * @param <A> Arguments of the component
 * @param <N> Navigator of the componennt
 */
public abstract class MVFragment<V extends IView, A extends BaseComponentArguments, N extends Navigator> extends AtomicFragment<A>
        implements IViewPrimitive<V> {


    /**
     * to be used by all the atomic views inside container view
     * in case picasso needs to be cancelled
     */
    final String tag = String.valueOf(System.nanoTime());
    /**
     * view to be instantiated
     */
    protected V view;
    /**
     * Null outside the span from onStart to onStop, and whenever getNavigator returns null, hence
     * the null checks.
     */
    protected N navigator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // getViewClass must name a class with an accessible no-argument constructor; a failure
            // here surfaces as an Error carrying only the message.
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        // createView must run before getView so that a root exists to return.
        view.createView(inflater, container);
        super.onCreateView(inflater, container, savedInstanceState);
        return view.getView();
    }

    @Override
    public void onViewCreated(View layout, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(layout, savedInstanceState);
        onBindView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.onDestroyView();
        // After this the view is gone, so getview returns null, and onBackpressed must not be
        // called until onCreateView runs again.
        view = null;
        // Runs after the view field is cleared, so implementations cannot reach the view here.
        onUnbindView();
    }

    protected abstract void onBindView();

    protected abstract void onUnbindView();

    protected final void initializeView() throws java.lang.InstantiationException, IllegalAccessException {
        view = getViewClass().newInstance();
    }

    @Override
    public V getview() {
        return view;
    }

    @Override
    public boolean onBackpressed() {
        // Back handling is decided entirely by the view object.
        return view.onBackPressed();
    }

    @Override
    public void onPause() {

        if (null != navigator) {
            navigator.removeEventListeners();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != navigator) {
            navigator.addEventListeners();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Obtained again on each start because onStop destroys the previous navigator.
        navigator = getNavigator();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (null != navigator) {
            navigator.destroy();
        }
        navigator = null;
        super.onStop();
    }

    protected abstract N getNavigator();

    /**
     * The tag comes from System.nanoTime at construction and is handed to the presenter in
     * MVPFragment.
     */
    protected final String getPicassoTag() {
        return tag;
    }
}
