/*
 * Presenter for a horizontal product list. It attaches a recycler adapter to the view's content
 * view, fills it with the interactor's list result and leaves visibility to subclass show and
 * hide. bindView keeps one adapter across rebinds and puts back any cached non-empty result.
 * onStart hides the list while there is no result, onComplete shows it and pushes the data, and
 * onFail hides it.
 */
package com.prisarel.appui.product.horizontallist;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.product.horizontallist.usecase.AbstractProductListInteractor;
import com.prisarel.appui.product.plp.business.transform.BasePlpItemTransform;
import com.daldelia.arvind.adapter.AILAdapter;

import java.util.List;

public abstract class AbstractHorizontalListPresenter<I extends AbstractProductListInteractor, P, V extends ProgressiveRecyclerView> extends InteractorPresenter<V, List<BasePlpItemTransform>, P, I> {

	AILAdapter.RecyclerAdapter adapter;

	@Override
    public void bindView(V view) {
        super.bindView(view);
        // The adapter is created only on the first bind, so a later bindView reattaches the same
        // instance rather than asking getAdapter again.
        this.adapter = this.adapter == null ? getAdapter() : adapter;
        getView().getContentView().setAdapter(adapter);
        if (getResult() != null && !getResult().isEmpty()) {
            adapter.setDataprovider(getResult());
            show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getResult() == null || getResult().isEmpty()){
            hide();
        }
    }

	@Override
	protected void onComplete() {
        if(didViewAttached()) {
            show();
        }
        // This runs even when no view is attached, so it relies on an earlier bindView having
        // created the adapter.
        adapter.setDataprovider(getResult());
    }

	@Override
	protected void onFail(int code, String error) {
	    if(didViewAttached()){
            hide();
        }
	}

	@Override
	protected void retry() {

	}

	protected abstract AILAdapter.RecyclerAdapter getAdapter();

	protected abstract void show();
	protected abstract void hide();
}
