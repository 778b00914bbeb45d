/*
 * Keeps one process-wide link to an external payment and print service over Android Messenger IPC.
 * connect binds the service, and once it is bound sendMessage wraps a JSON request in a Bundle and
 * sends it with a reply Messenger backed by a private HandlerThread. Replies are parsed on that
 * thread and turned into app events, which are posted to the main looper and dispatched through
 * CoreLib's dispatcher; a successful print can go to a Handler supplied by the caller instead.
 * Binding state, the server Messenger and the print status are shared between calls, and dispose
 * tears all of it down and clears the singleton.
 */
package com.prisarel.appui.payment.pinelab.servicehelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.prisarel.appui.payment.pinelab.enums.MethodID;
import com.prisarel.appui.payment.pinelab.enums.ResponseCode;
import com.prisarel.appui.payment.pinelab.model.PaymentResponse;
import com.prisarel.appui.payment.pinelab.model.Response;
import com.prisarel.appui.payment.pinelab.utils.GsonUtils;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;

public class PineLabServiceHelper {

    /**
     * Cleared by dispose, so the next getInstance builds a new helper with a fresh thread.
     */
    private static PineLabServiceHelper pineLabServiceHelper;
    public static final String TAG = PineLabServiceHelper.class.getSimpleName();
    private HandlerThread thread;
    private Messenger mClientMessenger;
    private Messenger mServerMessenger;
    private boolean isBound;
    private Handler printHandler;
    /**
     * Set only by the three-argument sendMessage and kept for later calls; a print reply compares
     * it with 100.
     */
    private int printStatus;


    public boolean isBound() {
        return isBound;
    }

    /**
     * Starts the thread before creating the client Messenger, because IncomingHandler takes the
     * thread's Looper, which exists only once the thread runs.
     */
    private PineLabServiceHelper() {

        thread = new HandlerThread(TAG);
        thread.start();

        mClientMessenger = new Messenger(new IncomingHandler(thread));
    }

    public static synchronized PineLabServiceHelper getInstance() {
        if (pineLabServiceHelper == null) {
            pineLabServiceHelper = new PineLabServiceHelper();
        }
        return pineLabServiceHelper;
    }


    /**
     * If the service is already bound, no new bind is made and the connected event is dispatched
     * at once. Otherwise the event comes from onServiceConnected, so callers wait on the same
     * event in both cases.
     */
    public void connect() {
        if (isBound == false) {
            Intent intent = new Intent();
            intent.setAction("com.pinelabs.masterapp.SERVER");
            intent.setPackage("com.pinelabs.masterapp");
            // BIND_AUTO_CREATE starts the service if it is not already running.
            CoreLib.getAppContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            dispatchEvent(null, "PINELAB_SERVICE_CONNECTED");
        }
    }

    /**
     * Records the print status before sending, so reply handling can decide whether a print
     * success goes to printHandler.
     */
    public void sendMessage(int what, String request, int printStatus) {
        this.printStatus = printStatus;
        sendMessage(what, request);
    }

    public void sendMessage(int what, String request) {
        AppLogger.info(TAG, "Request Body /n" + request);
        // When not bound, the request is not sent; connect() runs instead, and the connected event
        // tells listeners when a resend can go through.
        if (isBound && mServerMessenger != null) {

            Message msg = Message.obtain(null, what);
            Bundle data = new Bundle();
            data.putString("MASTERAPPREQUEST", request);
            msg.setData(data);
            try {
                // replyTo routes the service's answer back to IncomingHandler on the private
                // thread.
                msg.replyTo = mClientMessenger;
                mServerMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed send is reported as an EXCEPTION event, with the exception message
                // under DATA.
                Bundle bundle = new Bundle();
                bundle.putString("DATA", e.getMessage());
                postResult(bundle, "EXCEPTION");

            }
        } else {
            connect();
        }
    }

    public void setHandler(Handler printHandler) {
        this.printHandler = printHandler;
    }

    /**
     * The same instance is passed to bindService and unbindService, which Android needs in order
     * to match the binding.
     */
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            mServerMessenger = new Messenger(service);
            isBound = true;
            AppLogger.info(TAG, "Connected");

            dispatchEvent(null, "PINELAB_SERVICE_CONNECTED");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.info(TAG, "DisConnected");
            // After a disconnect, the next sendMessage reconnects instead of sending.
            isBound = false;
            mServerMessenger = null;
        }
    };

    private void dispatchEvent(Bundle bundle, String event) {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(event, bundle));
    }


    /**
     * Unbinds, stops the reply thread and clears all state. Replies can no longer be handled by
     * this instance, and getInstance must be called again to get a new one.
     */
    public void dispose() {
        try {
            CoreLib.getAppContext().unbindService(connection);
        } catch (IllegalArgumentException e) {
            // The connection was not bound, so there is nothing to release.
        }
        isBound = false;
        thread.quit();
        mClientMessenger = null;
        mServerMessenger = null;
        printHandler = null;
        pineLabServiceHelper = null;
    }


    private class IncomingHandler extends Handler {
        public IncomingHandler(HandlerThread thread) {
            super(thread.getLooper());
        }


        @Override
        public void handleMessage(Message msg) {
            // Only what 1001 carries a reply, and its JSON is read from the MASTERAPPRESPONSE key;
            // other codes fall to the default Handler behaviour.
            switch (msg.what) {
                case 1001:
                    //Response received
                    Bundle bundle = msg.getData();
                    String response = bundle.getString("MASTERAPPRESPONSE");
                    postResponse(response);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private void postResult(Bundle bundle, String event) {
        // Posting to the main looper with zero delay moves event dispatch off the reply thread,
        // behind work already queued on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AppLogger.info(TAG, "Dispatch Event" + event);
            dispatchEvent(bundle, event);
        }, 0);
    }


    /**
     * Parses the body twice: first as the generic Response to read the header's method id, then,
     * for transactions, as PaymentResponse so the full object can be passed on. A reply with any
     * other method id dispatches no event.
     */
    private void postResponse(String responseBody) {
        Response response = (Response) GsonUtils.fromStringToJson(responseBody, Response.class);
        AppLogger.info(TAG, "Response :" + response.getBaseResponse().getResponseCode() + "," + response.getBaseResponse().getResponseMsg() + "" + "\n Request Type Method Id:" + response.getHeader().getMethodId());
        Bundle bundle = new Bundle();
        if (response.getHeader().getMethodId().equals(MethodID.DO_TRANSACTION.getValue())) {
            PaymentResponse paymentResponse = (PaymentResponse) GsonUtils.fromStringToJson(responseBody, PaymentResponse.class);
            bundle.putParcelable("DATA", paymentResponse);
            // The status-check code is tested before the success code. For example, a success code
            // yields PINELAB_PAYMENT_SUCCESS, and any unmatched code yields
            // PINELAB_PAYMENT_FAILURE.
            String event = paymentResponse.getBaseResponse().getResponseCode().equals(ResponseCode.PAYMENT_STATUS_CHECK_RESPONSE_CODE.getValue()) ? "PINELAB_PAYMENT_STATUS_CHECK" : paymentResponse.getBaseResponse().getResponseCode().equals(ResponseCode.SUCCESS_CODE.getValue()) ? "PINELAB_PAYMENT_SUCCESS" : "PINELAB_PAYMENT_FAILURE";
            postResult(bundle, event);

        } else if (response.getHeader().getMethodId().equals(MethodID.PRINT_TRANSACTION.getValue())) {
            String event = response.getBaseResponse().getResponseCode().equals(ResponseCode.SUCCESS_CODE.getValue()) ? "PRINT_SUCCESS" : "PRINT_FAILURE";
            // With printStatus 100, a successful print goes to printHandler as a what-100 message,
            // so setHandler must have been called first. A failure, or a success with any other
            // status, posts PRINT_SUCCESS or PRINT_FAILURE with the response message under DATA.
            if (printStatus == 100 && event.equals("PRINT_SUCCESS")) {
                printHandler.sendMessage(Message.obtain(null, 100, "PRINT_SUCCESS"));
            } else {
                bundle.putString("DATA", response.getBaseResponse().getResponseMsg());
                postResult(bundle, event);
            }
        }
    }
}
