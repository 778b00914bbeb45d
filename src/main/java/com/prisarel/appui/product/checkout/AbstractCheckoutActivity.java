/*
 * Drives the checkout bottom price sheet from bag load status events. It listens for
 * LOAD_STATUS_EVENT only while resumed. Each event then shows or hides progress, calls a subclass
 * hook, may open a one-time promotion dialog and fills or resets the price overview. Subclasses
 * add bag-specific work by overriding onBagEvent, which runs before the promotion and overview
 * steps.
 */
package com.prisarel.appui.product.checkout;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.R;
import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.product.checkout.bag.BagLoadStatusEvent;
import com.prisarel.appui.product.checkout.base.promotion.PromoDialog;
import com.prisarel.appui.product.checkout.base.usecase.BagDataTransform;
import com.prisarel.appui.product.checkout.view.AbstractCheckoutView;
import com.prisarel.appui.product.promotion.PromotionsArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.AtomicFragment;

/**
 * handles the load status events and shows progressbar , promoDialog and overview views
 */
public abstract class AbstractCheckoutActivity<V extends AbstractCheckoutView,
        A extends BaseCheckoutActivityArguments,
        N extends BaseCheckoutNavigator,
        F extends AtomicFragment> extends AbstractFragmentStackActivity<V, A, N, F> {

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here pairs with the add in onResume, so status events dispatched
        // while the activity is paused are not handled.
        CoreLib.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT",this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LOAD_STATUS_EVENT",this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "LOAD_STATUS_EVENT":
                // The cast assumes every event dispatched under this type is a BagLoadStatusEvent;
                // all other types fall through to the parent's handling.
                handleLoadStatus((BagLoadStatusEvent) event);
                break;
            default:
                super.onEvent(event);
        }
    }

    /**
     * handles bag load status
     *
     * @param event to check the load status
     */
    protected void handleLoadStatus(BagLoadStatusEvent event) {
        // Action type 1 only shows progress. Types 2 and 3 run the same hook, promotion and
        // overview steps, and type 3 also hides progress before the overview is updated. Any other
        // value is ignored.
        switch (event.getActionType()) {
            case 1:
                getview().getBottomSheetPriceDetailsView().showProgress();
                break;
            case 2:
                onBagEvent(event);
                showPromoDialogIfNeeded(event);
                updateOverView(event.getItem());
                break;
            case 3:
                onBagEvent(event);
                showPromoDialogIfNeeded(event);
                getview().getBottomSheetPriceDetailsView().hideProgress();
                updateOverView(event.getItem());
                break;
        }
    }


    /**
     * Empty hook for subclasses; it receives every type 2 and 3 event before the promotion dialog
     * is considered.
     */
    protected void onBagEvent(BagLoadStatusEvent event) {

    }

    /**
     * Bind the data to the bottom view
     *
     * @param dataTransform data to show in bottom view
     */
    protected void updateOverView(BagDataTransform dataTransform) {
        // A null transform, one without an overview, or a bag count of zero or less all reset the
        // sheet. For example, a count of 0 resets even when an overview exists. Only a positive
        // count with an overview shows the sheet and binds it.
        if (dataTransform != null) {
            if (!dataTransform.hasOverView() || dataTransform.getBagCount() <= 0) {
                //reset fields
                getview().getBottomSheetPriceDetailsView().reset();
                return;
            }
            getview().getBottomSheetPriceDetailsView().show();
            getview().getBottomSheetPriceDetailsView().updateView(dataTransform.getOverView());
        }else {
            getview().getBottomSheetPriceDetailsView().reset();
        }
    }

    private void showPromoDialogIfNeeded(BagLoadStatusEvent event) {
        if (event.isShowPromotion()) {
            // The flag is cleared on the event object itself before the dialog opens, so handling
            // the same event again does not open a second dialog.
            event.setShowPromotion(false);
            PromoDialog promoDialog = new PromoDialog();
            Bundle bundle = new Bundle();
            // The dialog reads its promotions from the event's item under "COMPONENT_ARGUMENTS",
            // tagged "BAG", so getItem() must not be null when the flag is set.
            bundle.putParcelable("COMPONENT_ARGUMENTS",
                    new PromotionsArguments(event.getItem().getPromotions(), "BAG"));
            promoDialog.setArguments(bundle);
            promoDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
            promoDialog.show(getSupportFragmentManager(), promoDialog.getTag());
        }
    }

}
