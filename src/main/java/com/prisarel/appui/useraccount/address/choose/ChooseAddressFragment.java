/*
 * Hosts the choose-address screen and, for a logged-in user, starts loading that user's addresses
 * through ChooseAddressPresenter. While the screen is resumed it listens for the adapter's remove
 * event. It answers that event with a confirmation dialog that calls presenter.removeAddress.
 * Other events go to the base fragment.
 */
package com.prisarel.appui.useraccount.address.choose;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.appui.useraccount.address.UserAddressArgument;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public class ChooseAddressFragment extends MViewstatePFragment<LoadingViewState,
        ChooseAddressView, ChooseAddressPresenter,
        UserAddressArgument,
        ChooseAddressNavigator> {
    @Override
    public Class<ChooseAddressView> getViewClass() {
        return ChooseAddressView.class;
    }

    @Override
    public Class<ChooseAddressPresenter> getPresenterClass() {
        return ChooseAddressPresenter.class;
    }

    @Override
    protected ChooseAddressNavigator getNavigator() {
        return new ChooseAddressNavigator(getAtomicActivity(), null);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Logged-out users get no screen view log and no load.
        if (UserManager.getInstance().isLoggedIn()) {
            NowAnalytics.getInstance().logScreenView("Adpg", null);
            // Resets the pending selection to the committed one before loading, so a choice left
            // over from a previous visit is not shown as checked.
            ChooseAddressAdapter.tempSelected = ChooseAddressAdapter.selected;
            presenter.loadIfrequired(UserManager.getInstance().getAccountData().getId());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause means remove requests arrive only while
        // this screen is in the foreground.
        CoreLib.getmDispatcher().addEventListener(ChooseAddressAdapter.REMOVE_ADDRESS_EVENT, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener(ChooseAddressAdapter.REMOVE_ADDRESS_EVENT, this);

    }

    @Override
    public void onEvent(Event event) {
        // The address id is read from the event's extra bundle under "ADDRESS_ID", the key the
        // adapter's remove action fills.
        if (event.getType().equals(ChooseAddressAdapter.REMOVE_ADDRESS_EVENT)) {
            showConfirmDialog(UserManager.getInstance().getAccountData().getId(),
                    ((CoreEvent) event).getmExtra().getString("ADDRESS_ID"));
        } else {
            super.onEvent(event);
        }

    }

    public void showConfirmDialog(String userId, String addresssId) {
        String title = CoreLib.getAppContext().getString(R.string.title_remove_address);
        String messsage = CoreLib.getAppContext().getString(R.string.are_you_sure_remove_address);
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(getActivity());
        // The dialog cannot be dismissed by tapping outside or pressing back. The button labelled
        // cancel is the positive button and only closes the dialog.
        builder.setMessage(messsage).setTitle(title)
                .setPositiveButton(R.string.cancel_capital, (dialog, id) ->
                        dialog.cancel()).setCancelable(false);
        // The negative button carries the "yes" label and is the one that removes the address.
        builder.setNegativeButton(R.string.yes_capital, (dialog, id) ->
                presenter.removeAddress(userId, addresssId));
        builder.show();

    }
}
