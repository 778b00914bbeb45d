/*
 * Shows the net-banking choices in a dialog. The adapter is built once from the TYPE and ARGUMENTS
 * fragment arguments and is attached to the view's list each time the view binds. While the dialog
 * is started, it listens for PAYMENT_OPTION_REFRESHED, rebuilds the list from the new payment
 * result, stores it back in the arguments and pushes it into the adapter. It also logs a screen
 * view on each resume.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentResultTransformNew;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentOptionPresenter;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.CommonTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.ArrayList;
import java.util.List;

public class NetBankingDialog extends MVDialogFragment<NetBankingDialogView, BaseComponentArguments, Navigator> {
    private NetBankingAdapter adapter;

    @Override
    public Class<NetBankingDialogView> getViewClass() {
        return NetBankingDialogView.class;
    }

    @Override
    protected void onBindView() {
        // The adapter is created only once, so later rebinds reuse it and keep any data set by a
        // refresh.
        if (adapter == null) {
            int type = getArguments().getInt("TYPE");
            adapter = new NetBankingAdapter(getContext(),type);
            adapter.setDataprovider(getArguments().getParcelableArrayList("ARGUMENTS"));
        }
        getview().recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so refresh events are handled only between start and
        // stop.
        CoreLib.getmDispatcher().addEventListener("PAYMENT_OPTION_REFRESHED", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreLib.getmDispatcher().removeEventListener("PAYMENT_OPTION_REFRESHED", this);

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("PAYMENT_OPTION_REFRESHED")) {
            CoreEvent coreEvent = (CoreEvent) event;
            PaymentResultTransformNew paymentResult = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
            int type = coreEvent.getmExtra().getInt("TYPE");
            // The arguments are updated too, so an adapter first created by a later onBindView
            // starts from the refreshed list and not the original one.
            getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList) PaymentOptionPresenter.getList(paymentResult, type));
            if (adapter != null) {
                adapter.setDataprovider((List<CommonTransform>) (List) PaymentOptionPresenter.getList(paymentResult, type));
            }
        }
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("checkout_netb",null);
    }
}
