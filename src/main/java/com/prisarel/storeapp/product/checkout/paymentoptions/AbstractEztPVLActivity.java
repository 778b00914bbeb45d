/*
 * Base activity for screens that wait on an external payment. initiateCheckStatus asks the
 * presenter to load the status for the transaction in the component argument. The presenter
 * reports a final status as PAYMENT_CONFIRM_STATUS_EVENT. The activity then returns a result to
 * its caller and finishes. Back press asks for confirmation before leaving, and subclasses decide
 * what "don't cancel" does.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.PaymentStatusArgument;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public abstract class AbstractEztPVLActivity<V extends ProgressView, P extends AbstractEztPvlPresenter> extends MVPActivity<V, P, PaymentStatusArgument, Navigator> {

    @Override
    public void onBackPressed() {
        // Back press never finishes on its own. The dialog's message comes from the argument, so
        // each payment type can word the cancel prompt its own way.
        AlertDialog.Builder builder = SkuListUtils.getAlertBuilder(this);
        builder.setTitle(getString(R.string.txt_cancel_payment));
        builder.setMessage(getComponentArgument().getDialogMessage());
        builder.setNegativeButton(getString(R.string.msg_dont_cancel), (dialogInterface, i) -> onNegativeBtnClick());
        builder.setPositiveButton(getString(R.string.msg_cancel_it), (dialogInterface, i) -> onPositiveBtnClick());
        builder.show();
    }

    protected abstract void onNegativeBtnClick();

    /**
     * Finishing here sets no result, so the caller gets the default canceled result with no order
     * data.
     */
    protected void onPositiveBtnClick() {
        finish();
    }

    @Override
    public void onEvent(Event event) {
        // Only the exact string "SUCCESS" maps to RESULT_OK. "FAILED", or any other value, maps to
        // RESULT_CANCELED.
        if (event.getType().equals(AbstractEztPvlPresenter.PAYMENT_CONFIRM_STATUS_EVENT))
            setActivityResultAndFinish(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS").equals("SUCCESS") ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        else
            super.onEvent(event);
    }

    protected void setActivityResultAndFinish(int resultStatus) {
        Intent resultIntent = new Intent();
        // The order confirmation arguments go back under "RESULT" whatever the status. The
        // fragment checks that extra's type before treating the result as an order confirmation.
        resultIntent.putExtra("RESULT", getComponentArgument().getOrderConfirmationArguments());
        setResult(resultStatus, resultIntent);
        finish();
    }

    protected void initiateCheckStatus() {
        presenter.load(new PaymentStatusRequestParams(getComponentArgument().getOrderConfirmationArguments().getTransactionId(),
                getComponentArgument().getOrderConfirmationArguments().getPaymentTypeCode()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is added in onResume and removed here, so a status event reaches this
        // activity only while it is in the foreground.
        CoreLib.getmDispatcher().removeEventListener(AbstractEztPvlPresenter.PAYMENT_CONFIRM_STATUS_EVENT, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(AbstractEztPvlPresenter.PAYMENT_CONFIRM_STATUS_EVENT, this);
    }

    @Override
    protected void pageRefresh() {
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
