/*
 * Connects the shared bag presenter to this app's classes. It builds a BagInteractor from fresh
 * BagInteractorParams and shows the items through MyBagAdapter, which adds the scan-and-shop cell.
 */
package com.prisarel.storeapp.product.checkout.bag;

import com.prisarel.appui.product.checkout.base.AbstractBagPresenter;
import com.prisarel.appui.product.checkout.base.BagAdapter;
import com.prisarel.appui.product.checkout.base.usecase.BagInteractorParams;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagInteractor;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagItemTransform;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagTransform;

public class BagPresenter extends AbstractBagPresenter<BagItemTransform, BagAdapter,BagTransform,BagInteractorParams,BagInteractor> {
    @Override
    protected void createInteractor(BagInteractorParams requestParams) {
        interactor = new BagInteractor(requestParams);
    }

    @Override
    protected BagInteractorParams getParams() {
        return  new BagInteractorParams();
    }



    @Override
    protected BagAdapter getAdapter() {
        // The adapter takes its context from the view's content view, along with the presenter's
        // image tag.
        return new MyBagAdapter(getView().getContentView().getContext(),picassoTag);
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        // The note is cleared only after super.onComplete() has run, so the params object no
        // longer holds it once the request completes.
        requestParams.setProductNote(null);
    }


}
