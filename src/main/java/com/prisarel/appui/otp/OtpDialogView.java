/*
 * Input view for the OTP, built on the card dialog view. It adds a progress overlay and a
 * secondary action button. A tap on that button dispatches SECONDARY_ACTION_EVENT, which the
 * dialog treats as a resend request.
 */
package com.prisarel.appui.otp;

import android.text.InputType;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.payment.cards.CVVDialogArguments;
import com.prisarel.appui.payment.cards.CVVDialogView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.primitives.IProgressView;

public class OtpDialogView extends CVVDialogView implements IProgressView {

    @BindView(R.id.container_progress_view)
    View progressView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.cta_done)
    AppCompatTextView secondaryCta;

    /**
     * One event instance is reused for every tap.
     */
    final CoreEvent event = new CoreEvent("SECONDARY_ACTION_EVENT", null);

    @Override
    protected void init() {
        super.init();
        // The customer reads the OTP out, so it is shown as typed rather than masked like a CVV.
        getSearchView().getSearchField().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick(R.id.cta_done)
    void onClick() {
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    protected int getLayout() {
        return R.layout.otp_dialog_view_layout;
    }

    @Override
    public void update(CVVDialogArguments arguments) {
        super.update(arguments);
        // The button label comes from the arguments' secondary CTA text.
        secondaryCta.setText(arguments.getSecondaryCta());
    }

    @Override
    public void showProgress(String msg) {
        // The message is ignored; only the overlay's visibility changes.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg, int code) {
        // The message and code are ignored; an error only hides the overlay.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
