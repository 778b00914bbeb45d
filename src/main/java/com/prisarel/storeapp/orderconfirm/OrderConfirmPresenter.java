/*
 * Presenter for the order-confirmation list. It creates OrderConfirmInteractor, shows progress
 * while loading, and hands the result's items to an OrderDetailsAdapter. On success it starts
 * loading loyalty points for the order and shows the global amount message; on failure it hides
 * progress and leaves error type 7 to the fragment's dialog.
 */
package com.prisarel.storeapp.orderconfirm;

import com.prisarel.appui.loyaltypoints.LoyaltyEarnedPresenter;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.storeapp.fulfilment.orderdetails.OrderDetailsAdapter;
import com.prisarel.storeapp.fulfilment.orderdetails.OrderDetailsTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.List;

public class OrderConfirmPresenter extends PresenterWithAdapter<IViewType, OrderDetailsAdapter, OrderConfirmFragmentView, OrderDetailsTransform, OrderConfirmationArguments, OrderConfirmInteractor> {


    /**
     * Loaded with the order id after each successful fetch.
     */
    LoyaltyEarnedPresenter loyaltyEarnedPresenter = new LoyaltyEarnedPresenter();

    @Override
    protected OrderDetailsAdapter getAdapter() {
        return new OrderDetailsAdapter(getView().getView().getContext(),picassoTag);
    }

    @Override
    protected List<IViewType> getDataProvider() {
        return getResult().data;
    }

    @Override
    protected void createInteractor(OrderConfirmationArguments params) {
        interactor = new OrderConfirmInteractor(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgress("");
    }

    @Override
    protected void onComplete() {
        // Everything after super runs only while a view is attached, so a late result after the
        // view is gone only completes the base handling.
        super.onComplete();
        if (didViewAttached()) {
            loyaltyEarnedPresenter.load(requestParams.getOrderID());
            getView().getTxtGlobalAmountMessage().setText(getResult().getGlobalAmountMessage());
            getView().getTxtGlobalAmountMessage().setVisibility(getResult().getGlobalMessageVisibility());
        }
    }

    @Override
    protected void onFail(int type, String errorMessage) {
        if (didViewAttached()) {
            getView().hideProgress();
            // error type 7 is handled by the fragment's dialog
            if (type != 7) {
                super.onFail(type, errorMessage);
            }
        }
    }
}
