/*
 * Navigator for store checkout payments. It opens SameStoreOrderConfirmationActivity for placed
 * orders. Some placed-order failure types need an external payment step, and for those it starts
 * the EzeTap or pay-via-link status activity from the current fragment. The fragment's
 * onActivityResult then receives the outcome under this class's request codes.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

import android.content.Intent;

import com.prisarel.appui.orderconfirm.OrderConfirmationArguments;
import com.prisarel.appui.product.checkout.payment.paymentoptions.AbstractPaymentOptionNavigator;
import com.prisarel.appui.product.checkout.payment.paymentoptions.PaymentOptionFragmentArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.orderconfirm.SameStoreOrderConfirmationActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.PaymentStatusArgument;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap.EzeTapActivity;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink.PayViaLinkActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;

public class PaymentOptionNavigator extends AbstractPaymentOptionNavigator {


    /**
     * The request codes are distinct so onActivityResult can tell the three external flows apart.
     * EZE_TAP_REQUEST shares the value 16 with the pay-via-link failure type, but the two are
     * compared in different places.
     */
    public static final int EZE_TAP_REQUEST = 16;
    public static final int PAY_VIA_LINK_REQUEST = 32;
    public static final int PINE_LAB_REQUEST_STATUS = 48;

    public PaymentOptionNavigator(AtomicActivity navigator, PaymentOptionFragmentArguments arguments) {
        super(navigator, arguments);
    }

    @Override
    protected Class getOrderConfirmationActivity() {
        return SameStoreOrderConfirmationActivity.class;
    }

    @Override
    protected boolean handleOrderPlacedEvent(int failureType, OrderConfirmationArguments orderArgs) {
            // The argument starts with a generic dialog message. Each branch then sets the
            // cancel-dialog text shown when the user presses back on the status screen.
            PaymentStatusArgument paymentStatusArgument = new PaymentStatusArgument(orderArgs.getTransactionId(), orderArgs, CoreLib.getAppContext().getString(R.string.msg_payment_dialog));
            // Type 9 is an EzeTap payment, type 16 a pay-via-link payment
            if (failureType == 9) {
                paymentStatusArgument.setCancelPaymentDialogMessage(CoreLib.getAppContext().getString(R.string.msg_ezetap_dialog));
                Intent intent = new Intent(navigator, EzeTapActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", paymentStatusArgument);
                // The activity is started from the current fragment, not the activity, so the
                // result is delivered to that fragment's onActivityResult.
                navigator.getmFragmentManager().getCurrentFragment().startActivityForResult(intent, EZE_TAP_REQUEST);
                return true;
            } else if (failureType == 16) {
                paymentStatusArgument.setCancelPaymentDialogMessage(CoreLib.getAppContext().getString(R.string.msg_pvl_dialog));
                Intent intent = new Intent(navigator, PayViaLinkActivity.class);
                intent.putExtra("COMPONENT_ARGUMENTS", paymentStatusArgument);
                navigator.getmFragmentManager().getCurrentFragment().startActivityForResult(intent, PAY_VIA_LINK_REQUEST);
                return true;
            }
        // Any other failure type returns false, leaving the event to the caller.
        return false;
    }


}
