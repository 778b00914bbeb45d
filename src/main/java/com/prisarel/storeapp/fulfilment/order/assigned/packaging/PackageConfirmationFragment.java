/*
 * Shows the result screen for a consignment: on bind it passes the consignment id from the
 * ConsignmentDetailsParams argument to PackageConfirmationFragmentView. It then fills the view's
 * message and accepted texts, choosing tablet or phone string resources, and a store-pick or
 * delivery message. When the activity is created it tells the hosting FulfilmentActivity that
 * details are open.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.packaging;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.prisarel.storeapp.fulfilment.order.assigned.business.ConsignmentDetailsParams;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;

public class PackageConfirmationFragment extends MVFragment<PackageConfirmationFragmentView, ConsignmentDetailsParams, Navigator> {
    /**
     * Event name that PackagingPresenter dispatches once the packaging request completes.
     */
    public static final String SHOW_PACKAGE_CONFIRMATION_DIALOG = "SHOW_PACKAGE_CONFIRMATION_DIALOG";


    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    public Class getViewClass() {
        return PackageConfirmationFragmentView.class;
    }

    @Override
    protected void onBindView() {
        // Gives the view the consignment id to display and to place into its invoice print event.
        getview().update(getComponentArgument().getId());
        // Both branches fill the same three slots; only the resource variants differ between
        // tablet and phone.
        if(CoreLib.isTablet){
            setConfirmationDialogText(R.string.shipping_text_store_pick_tab, R.string.shipping_text_delivery_tab, R.string.accepted_packed_invoiced_tab);
        }else {
            setConfirmationDialogText(R.string.shipping_text_store_pick, R.string.shipping_text_delivery, R.string.accepted_packed_invoiced);
        }
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FulfilmentActivity) getActivity()).setDetailsOpened(true);
    }
    /**
     * Only the message depends on isStorePick; for example, a store-pick consignment on a phone
     * shows shipping_text_store_pick, while acceptedTextRes is set unconditionally.
     */
    private void setConfirmationDialogText(@StringRes int storePickText, @StringRes int deliveryText , @StringRes int acceptedTextRes){
        getview().messageText.setText(getComponentArgument().isStorePick() ? storePickText : deliveryText);
        getview().acceptedText.setText(acceptedTextRes);
    }
}
