package com.daldelia.arvind.mvp.presenter;

import com.daldelia.arvind.mvp.view.IView;

/**
 * For each event there should be a business logic to handle it, so our presenter will have some code for
 * responding the views events.
 * <p>
 * For example, some pressing a button might trigger some database transaction or some network transaction, and there is
 * the point in our MVP architecture where these things will occur.
 */
public interface IPresenter<V extends IView> {

    /**
     * Gets called when Presenter should bind to view
     */
    void bindView(V view);

    /**
     * Gets called when Presenter should unbind from view
     */
    void unBindView();

    /**
     * Final lifecycle call; BasePresenter implements it by calling onPause.
     */
    void onDestroy();

    /**
     * Implement it to perform view validation
     *
     * @return true if current view is valid
     */
    boolean didViewAttached();

    /**
     * In BasePresenter these set and clear the flag read by isPaused.
     */
    void onPause();

    void onResume();

}
