// Stand-in for the Pine Labs master app, the card terminal and printer app that
// appui payment/pinelab/servicehelper/PineLabServiceHelper binds through the action
// com.pinelabs.masterapp.SERVER. The terminal is a device and its payments are billing, so this
// plain service answers every print request as printed and every payment request (a sale or a
// status check) as declined: nothing is paid.
// It speaks the protocol that PineLabServiceHelper and the pinelab request/response models use: a
// Messenger; a request is a Message with what 1001 whose data Bundle holds the request JSON under
// "MASTERAPPREQUEST" ({"Header": {..., "MethodId": "1001" for a transaction, "1002" for a print},
// "Detail": {...}}); the answer goes to the request's replyTo as a Message with what 1001 whose
// data Bundle holds under "MASTERAPPRESPONSE" {"Header": the request's header, "Response":
// {"ResponseCode", "ResponseMsg"}, "Detail": ...}. Response code "0" is success (printed), "1" a
// failure (declined); the app's ResponseCode enum must use the same codes.
// Under Robolectric a test binds it by handing its onBind binder to ShadowApplication for the
// helper's intent (setComponentNameAndServiceForBindServiceForIntent).
package com.prisarel.stubpinelabs;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterAppService extends Service {

    private static final String TAG = "MasterAppService";
    private static final int BILLING_APP_MESSAGE = 1001;
    private static final String REQUEST_KEY = "MASTERAPPREQUEST";
    private static final String RESPONSE_KEY = "MASTERAPPRESPONSE";
    private static final String METHOD_TRANSACTION = "1001";
    private static final String METHOD_PRINT = "1002";
    private static final String CODE_SUCCESS = "0";
    private static final String CODE_FAILURE = "1";

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != BILLING_APP_MESSAGE) {
                super.handleMessage(msg);
                return;
            }
            try {
                String response = answer(new JSONObject(msg.getData().getString(REQUEST_KEY)));
                Message reply = Message.obtain(null, BILLING_APP_MESSAGE);
                Bundle data = new Bundle();
                data.putString(RESPONSE_KEY, response);
                reply.setData(data);
                msg.replyTo.send(reply);
            } catch (JSONException e) {
                Log.e(TAG, "request is not JSON", e);
            } catch (RemoteException e) {
                Log.e(TAG, "the app that asked is gone", e);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private static String answer(JSONObject request) throws JSONException {
        JSONObject header = request.getJSONObject("Header");
        String methodId = header.getString("MethodId");
        JSONObject response = new JSONObject().put("Header", header);
        if (METHOD_PRINT.equals(methodId)) {
            response.put("Response", result(CODE_SUCCESS, "Printed"));
        } else if (METHOD_TRANSACTION.equals(methodId)) {
            response.put("Response", result(CODE_FAILURE, "Transaction declined"));
            response.put("Detail", new JSONObject().put("BillingRefNo", request.getJSONObject("Detail").opt("BillingRefNo")));
        } else {
            response.put("Response", result(CODE_FAILURE, "Unknown method " + methodId));
        }
        return response.toString();
    }

    private static JSONObject result(String code, String message) throws JSONException {
        return new JSONObject().put("ResponseCode", code).put("ResponseMsg", message);
    }
}
