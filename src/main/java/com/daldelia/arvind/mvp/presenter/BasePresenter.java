/*
 * Base presenter that holds a bound view, a paused flag and a tag string. bindView and unBindView
 * set and clear the view that didViewAttached checks. onPause and onResume toggle the flag,
 * onDestroy only pauses, and dispatchPopEvent sends a fixed event through the shared dispatcher.
 */
package com.daldelia.arvind.mvp.presenter;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IView;

public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    private V view;
    protected String picassoTag;
    /**
     * A single event instance named POP_EVENT with no payload is reused for every dispatchPopEvent
     * call.
     */
    final CoreEvent popEvent = new CoreEvent("POP_EVENT", null);

    private boolean paused;

    public void setPicassoTag(String picassoTag) {
        this.picassoTag = picassoTag;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void bindView(V view) {
        this.view = view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }

    @Override
    public void onDestroy() {
        // Destroying marks the presenter paused but leaves the view bound; unBindView must be
        // called separately.
        onPause();
    }

    @Override
    public boolean didViewAttached() {
        return this.view != null;
    }

    protected V getView() {
        return this.view;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    protected void dispatchPopEvent() {
        CoreLib.getmDispatcher().dispatchEvent(this.popEvent);
    }
}
