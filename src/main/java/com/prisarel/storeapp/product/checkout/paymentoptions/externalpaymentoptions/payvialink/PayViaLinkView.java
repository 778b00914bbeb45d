package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.payvialink;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEZTPVLView;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.PaymentStatusArgument;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * View for the pay-via-link screen. It shows the customer's phone in the subheading and the
 * QR-code image, and it dispatches a resend-link event. A single CoreEvent is created once. update
 * writes the transaction id into its extras, and each click on the resend link dispatches that
 * same event through the core dispatcher.
 */
public class PayViaLinkView extends AbstractEZTPVLView {

    private AppCompatImageView imvQRCode;
    private TextView txvSubheadingPayment;
    private AppCompatTextView txvResendLink;
    /**
     * Reused for every click, so its bundle always carries the transaction id from the latest
     * update call.
     */
    final CoreEvent event = new CoreEvent("RESEND_LINK_BUTTON_CLICK", new Bundle());

    @Override
    protected int getLayout() {
        return R.layout.pay_via_link_view_layout;
    }

    @Override
    protected void init() {
        // super.init() runs first here, unlike the Ezetap view, so the base view is set up before
        // these lookups.
        super.init();
        txvSubheadingPayment = ((TextView) view.findViewById(R.id.txv_subheading_payment));
        imvQRCode = ((AppCompatImageView) view.findViewById(R.id.imv_qr_code));
        txvResendLink = view.findViewById(R.id.txv_resend_link);
        txvResendLink.setOnClickListener(v -> CoreLib.getmDispatcher().dispatchEvent(event));
    }

    public void update(final PaymentStatusArgument arguments) {
        txvSubheadingPayment.setText(getResources().getString(R.string.msg_payvialink_phone, arguments.getPhone()));
        // If update has not run before a click, the dispatched event has no EVENT_ARGUMENTS entry.
        event.getmExtra().putString("EVENT_ARGUMENTS", arguments.getTransactionId());
    }

    void setQRCode(final Bitmap bitmap) {
        // A null bitmap clears the image; the activity relies on this before recycling.
        imvQRCode.setImageBitmap(bitmap);
    }


}
