/*
 * Loads a NavTransform for a url through LbkCollectionInteractor and fills the view's list once
 * loading completes. loadIfRequired shows progress and starts a load, or reruns onComplete if a
 * result already exists. onComplete builds a fresh adapter from the content view's context and
 * feeds it the nav tree. A failure shows the error message and code. retry shows progress again
 * and reloads with the stored request parameters.
 */
package com.prisarel.storeapp.lookbook.collection;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.lookbook.collection.business.LbkCollectionInteractor;
import com.prisarel.storeapp.lookbook.collection.transform.NavTransform;

public class LbkCollectionPresenter
        extends InteractorPresenter<LbkCollectionView, NavTransform,
        String, LbkCollectionInteractor> {

    LbkCollectionAdapter adapter;
    @Override
    protected void createInteractor(String url) {
        interactor = new LbkCollectionInteractor(url);
    }

    @Override
    protected void onFail(int failureCode, String errorMessage) {
        getView().showError(errorMessage, failureCode);
    }


    @Override
    protected void onComplete() {
        getView().hideProgress();
        // A new adapter is made on every completion, including the cached path, so each rebind
        // replaces the list's previous adapter.
        adapter = new LbkCollectionAdapter(getView().getContentView().getContext());
        getView().recyclerView.setAdapter(adapter);
        adapter.setDataprovider(getResult().getNavTree());
    }

    @Override
    protected void retry() {
        super.retry();
        getView().showProgress("");
        load(requestParams);
    }



    protected void loadIfRequired(String url) {
        if (getResult() == null) {
            getView().showProgress("");
            load(url);
        } else {
            onComplete();
        }
    }
}
