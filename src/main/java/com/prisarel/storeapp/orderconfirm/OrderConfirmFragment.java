/*
 * Fragment that shows the order confirmation. It asks OrderConfirmPresenter to load the order, and
 * on failure type 7 it shows a dialog instead of the presenter's default error handling. The
 * dialog can open the order's details by dispatching ORDER_ID_CLICK with the order id.
 */
package com.prisarel.storeapp.orderconfirm;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.event.CommonNavigator;
import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;

public class OrderConfirmFragment extends MVPFragment<OrderConfirmFragmentView, OrderConfirmPresenter, OrderConfirmationArguments, CommonNavigator> {


    /**
     * No navigator is provided, so this fragment never uses one.
     */
    @Override
    protected CommonNavigator getNavigator() {
        return null;
    }

    @Override
    public Class<OrderConfirmPresenter> getPresenterClass() {
        return OrderConfirmPresenter.class;
    }

    @Override
    public Class<OrderConfirmFragmentView> getViewClass() {
        return OrderConfirmFragmentView.class;
    }

    /**
     * The load starts after the base binding, with the component arguments, which supply the order
     * id, POS invoice number and transaction id. Nested scrolling is turned off on the content
     * view.
     */
    @Override
    protected void onBindView() {
        super.onBindView();
        presenter.load(getComponentArgument());
        getview().getContentView().setNestedScrollingEnabled(false);
    }


    /**
     * OrderConfirmPresenter.onFail skips its superclass handling for type 7, so this dialog is the
     * only failure UI for that type.
     */
    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent status) {
        super.onPresenterLoadFinished(status);
        // error type 7: offer to open the order details instead
        if (status.isFailed() && status.getErrorType() == 7) {
            AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getView().getContext());
            // The dialog cannot be cancelled; OK just closes it. The positive button sends the
            // order id under DATA, which SameStoreOrderConfirmationActivity.onEvent turns into the
            // fulfilment details screen.
            builder.setMessage(status.getErrorMessage())
                    .setNegativeButton(R.string.ok, null)
                    .setPositiveButton(R.string.order_details_text, (dialog, which) -> {
                        CoreEvent event = new CoreEvent("ORDER_ID_CLICK", new Bundle());
                        event.getmExtra().putString("DATA", getComponentArgument().getOrderID());
                        CoreLib.getmDispatcher().dispatchEvent(event);
                    })
                    .setCancelable(false);
            builder.show();
        }
    }
}
