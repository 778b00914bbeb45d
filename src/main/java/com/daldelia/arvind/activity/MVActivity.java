package com.daldelia.arvind.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IViewPrimitive;
import com.daldelia.arvind.mvp.view.IView;

/**
 * An activity made of a view built by reflection from getViewClass() and a navigator that lives
 * from onStart to onStop, with its listeners registered while resumed.
 *
 * @param <V> view of the screen
 * @param <A> arguments of the screen
 * @param <N> navigator of the screen
 */
public abstract class MVActivity<V extends IView, A extends BaseComponentArguments, N extends Navigator>
        extends AtomicActivity<A> implements IViewPrimitive<V> {

    /**
     * Tag for the image requests of this screen, so they can be cancelled together.
     */
    final String tag = String.valueOf(System.nanoTime());
    protected V view;
    protected N navigator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initializeView();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
        view.createView(getLayoutInflater(), null);
        setContentView(view.getView());
        onViewCreated(savedInstanceState);
    }

    /**
     * Called once the view is created and set as the content.
     *
     * @param savedInstanceState null on first creation
     */
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        onBindView();
    }

    /**
     * The view class needs an accessible no-argument constructor.
     */
    protected final void initializeView() throws InstantiationException, IllegalAccessException {
        view = getViewClass().newInstance();
    }

    @Override
    public V getview() {
        return view;
    }

    protected abstract void onBindView();

    protected void onUnbindView() {

    }

    protected abstract N getNavigator();

    protected final String getPicassoTag() {
        return tag;
    }

    @Override
    protected void onStart() {
        navigator = getNavigator();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (navigator != null) {
            navigator.addEventListeners();
            navigator.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (navigator != null) {
            navigator.removeEventListeners();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (navigator != null) {
            navigator.destroy();
        }
        navigator = null;
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (navigator != null) {
            navigator.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The view first, else the fragment stack.
     */
    @Override
    public void onBackPressed() {
        if (view != null && view.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (view != null) {
            view.onDestroyView();
            view = null;
            onUnbindView();
        }
        super.onDestroy();
    }

    /**
     * Loads the page again, e.g. after the network came back.
     */
    protected void pageRefresh() {

    }
}
