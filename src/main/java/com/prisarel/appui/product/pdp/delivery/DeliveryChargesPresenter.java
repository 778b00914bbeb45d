/*
 * Connects delivery-charge loading to the dialog view and its adapter through
 * PresenterWithAdapter, with the interactor's list result serving as the adapter data. The load
 * takes no parameter, so a retry just reloads with null.
 */
package com.prisarel.appui.product.pdp.delivery;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.product.pdp.delivery.charges.usecase.DeliveryChargesInteractor;
import com.prisarel.appui.product.pdp.delivery.charges.usecase.DeliveryInfoTransform;

import java.util.List;

public class DeliveryChargesPresenter extends PresenterWithAdapter<DeliveryInfoTransform, DeliveryChargesAdapter,
    DeliveryChargeDialogView, List<DeliveryInfoTransform>, Void, DeliveryChargesInteractor> {

    @Override
    protected void retry() {
        load(null);
    }

    @Override
    protected List<DeliveryInfoTransform> getDataProvider() {
        return getResult();
    }

    @Override
    protected void createInteractor(Void param) {
        // The Void parameter is ignored and the interactor is given null input.
        interactor = new DeliveryChargesInteractor(null);
    }

    @Override
    protected DeliveryChargesAdapter getAdapter() {
        // Needs the view attached, since the adapter's context comes from the view's root.
        return new DeliveryChargesAdapter(getView().getView().getContext());
    }
}
