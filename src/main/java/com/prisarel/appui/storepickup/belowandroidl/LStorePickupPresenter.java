/*
 * Presenter for the store pickup dialog. It builds a StorePickUpInteractor from the dialog
 * arguments, and after the base class fills the list adapter it writes a store count caption into
 * the view.
 */
package com.prisarel.appui.storepickup.belowandroidl;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.AbstractStorePickupPresenter;
import com.prisarel.appui.storepickup.StorePickUpArguments;
import com.prisarel.appui.storepickup.StorePickUpInteractor;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;

import java.util.List;

public class LStorePickupPresenter extends AbstractStorePickupPresenter<StorePickUpInteractor, BaseStorePickupView> {
    @Override
    protected void createInteractor(StorePickUpArguments storePickUpArguments) {
        interactor = new StorePickUpInteractor(storePickUpArguments);
    }

    @Override
    protected void loadAdapter(List<StoreVOTransform> raw) {
        // Base loading runs first. The caption then uses the singular string for exactly one
        // store; otherwise the count is put in front of the plural string. For example, 4 stores
        // gives "4" followed by stores_found, and 0 stores also takes the plural form.
        super.loadAdapter(raw);
        getView().storeCount.setText(raw.size() == 1 ? getView().getView().getContext().getString(R.string.one_store_found)
                : (raw.size() + getView().getView().getContext().getString(R.string.stores_found)));
    }
}
