/*
 * Runs a Razorpay checkout inside the shared payment WebView layout and returns the result to the
 * caller. onBindView reads PaymentActivityRazorPayArguments from the ARGUMENTS extra and
 * configures the WebView. It then either finishes at once when no key is set, or submits the
 * parameter map as checkout options. The success and error callbacks record ids and messages on
 * that argument object and enqueue a validation request through ApiClient. They then finish
 * through setActivityResultAndFinish, which returns the argument object as the RESULT extra.
 * Activity results are forwarded to the Razorpay instance.
 */
package com.prisarel.appui.product.checkout.payment.gateway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.payment.newclasses.PaymentValidation;
import com.prisarel.appui.product.checkout.payment.paymentoptions.business.ApiClient;
import com.daldelia.arvind.activity.MVActivity;
import com.daldelia.arvind.events.navigators.Navigator;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebChromeClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivityRazorPay extends MVActivity<PaymentActivityView, PaymentActivityArguments, Navigator> {

    /**
     * Set only in onBindView and read by every later callback. It is null when the ARGUMENTS extra
     * is absent.
     */
    PaymentActivityRazorPayArguments activityArguments;
    private Razorpay razorpay;

    @Override
    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    @Override
    protected void onBindView() {

        // Any exception during setup, such as a null argument object, is only printed, and the
        // screen stays open without submitting a payment.
        try {

            activityArguments = getIntent().getParcelableExtra("ARGUMENTS");
            getview().getToolbarStandAlone().getToolbar().setTitle(activityArguments.getTitle());

            getview().getContentView().getSettings().setSupportMultipleWindows(true);
            getview().getContentView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getview().getContentView().getSettings().setJavaScriptEnabled(true);
            getview().getContentView().getSettings().setDomStorageEnabled(true);
            getview().getContentView().getSettings().setBuiltInZoomControls(true);

            // A missing key sets RESULT_CANCELED and requests finish. The Razorpay setup below
            // is skipped.
            if (activityArguments.getRazorPayKey() == null) {
                setActivityResultAndFinish(RESULT_CANCELED);
                return;
            }

            // Created only after the key check, so razorpay stays null on the early-exit path;
            // onActivityResult checks for that.
            razorpay = new Razorpay(this,activityArguments.getRazorPayKey());
            razorpay.setWebView(getview().getContentView());

            razorpay.setWebChromeClient(new RazorpayWebChromeClient(razorpay) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (getview() != null) {
                        if (newProgress < 100)
                            getview().showProgress();
                        else
                            getview().hideProgress();
                    }
                }
            });

            // The parameter map is copied into a JSONObject and passed as the checkout options.
            razorpay.submit(new JSONObject(activityArguments.getParam()), new PaymentResultListener() {
                @Override
                public void onPaymentSuccess(String razorpayTransactionId) {
                    // payment successful
                    activityArguments.setRazorPayTransactionID(razorpayTransactionId);
                    // The validation request is only enqueued, so finishing right afterwards does
                    // not wait for it.
                    notifyPaymentStatus();
                    setActivityResultAndFinish(Activity.RESULT_OK);
                }

                @Override
                public void onPaymentError(int errorCode, String errorResponse) {
                    // error description and payment id from the response

                    Log.e("onPaymentError", errorResponse);
                    // Both values are read before either setter runs. A response without
                    // error.metadata.payment_id therefore leaves both the error message and the
                    // transaction ID unchanged. Any parse failure is printed, and the flow still
                    // notifies and cancels.
                    try {
                        JSONObject jsonObject = new JSONObject(errorResponse);
                        String reason = jsonObject.getJSONObject("error").getString("description");
                        String razorpayPaymentId = jsonObject.getJSONObject("error").getJSONObject(
                                "metadata").getString("payment_id");
                        Log.d("onPaymentError", reason);
                        Log.d("onPaymentError", razorpayPaymentId);
                        activityArguments.setErrorMessage(reason);
                        // Replaces the transaction ID given at construction, so the validation
                        // request built next sends the Razorpay payment id in that position.
                        activityArguments.setTransactionID(razorpayPaymentId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    notifyPaymentStatus();
                    setActivityResultAndFinish(Activity.RESULT_CANCELED);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks are empty, so neither the server's answer nor a network failure changes the
     * result already returned. Exceptions thrown while building the call are printed.
     */
    private void notifyPaymentStatus() {
        try {
            PaymentValidation paymentValidation = getPaymentValidation(activityArguments);
            Call<Object> objectCall = ApiClient.getInstance().paymentValidation(paymentValidation);
            objectCall.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs the app-side transaction ID with the Razorpay transaction ID. On the error path the
     * Razorpay transaction ID is null unless it came in the arguments.
     */
    private PaymentValidation getPaymentValidation(PaymentActivityRazorPayArguments razorPayArguments) {
        PaymentValidation.RequestParameter requestParameter = new PaymentValidation.RequestParameter(razorPayArguments.getRazorPayTransactionID());
        return new PaymentValidation(razorPayArguments.getTransactionID(), requestParameter);
    }

    @Override
    public void onBackPressed() {
        // The positive button, labelled no, only dismisses the dialog, and the negative button,
        // labelled yes, finishes with RESULT_CANCELED. Since super is not called, back alone never
        // closes the screen.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirmation))
                .setMessage(getString(R.string.cancel_transaction))
                .setPositiveButton(getString(R.string.no_capital), null)
                .setNegativeButton(getString(R.string.yes_capital), (DialogInterface dialog, int which) ->
                        setActivityResultAndFinish(Activity.RESULT_CANCELED)).show();
    }

    /**
     * Returns activityArguments rather than the base component argument, so the caller receives
     * the Razorpay ids and error message set by the callbacks.
     */
    private void setActivityResultAndFinish(int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("RESULT", activityArguments);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    private void logMoEngageEvents(String response) {
    }

    /**
     * Razorpay flows that start other activities deliver their results here. The null check covers
     * setups that ended before the instance was created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }
}
