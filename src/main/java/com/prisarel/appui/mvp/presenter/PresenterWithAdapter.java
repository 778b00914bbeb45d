/*
 * Feeds interactor results into a RecyclerView adapter. bindView creates the adapter once and
 * reuses it on later binds, refills it from any result already loaded, then attaches it to the
 * view's content view. On completion the data is refreshed and progress hidden. On failure, every
 * error type is passed to the view's showError, unlike the base class, which reacts only to type
 * 9.
 */
package com.prisarel.appui.mvp.presenter;

import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;

import java.util.List;

public abstract class PresenterWithAdapter<T, A extends AILAdapter.RecyclerAdapter, V extends ProgressiveRecyclerView, R, P, I extends AbstractHTTPInteractor>
        extends InteractorPresenter<V, R, P, I> {
    public A adapter;

    protected abstract A getAdapter();

    @Override
    public void bindView(V view) {
        super.bindView(view);
        if (adapter == null) {
            adapter = getAdapter();
        }
        // A view bound after loading has finished gets the existing result at once, without
        // another load.
        if (getResult() != null) {
            updateDataProvider();
        }
        view.getContentView().setAdapter(adapter);
    }

    protected void onComplete() {
        if (didViewAttached()) {
            updateDataProvider();
            getView().hideProgress();
        }
    }

    protected void onFail(int type, String message) {
        if (didViewAttached()) {
            getView().showError(message, type);
        }
    }

    protected void updateDataProvider() {
        // getDataProvider is read each time, so subclasses build the list from the current result.
        adapter.setDataprovider(getDataProvider());
    }

    protected abstract List<T> getDataProvider();

    public A getEnclosingAdapter() {
        return adapter;
    }
}
