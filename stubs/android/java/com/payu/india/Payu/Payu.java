// Stand-in for com.payu.india.Payu.Payu, the PayU payment gateway SDK, which no registry here
// serves. Written from its caller (AbstractShippingActivity, which sets the instance on resume).
// A payment gateway is billing; this stand-in holds nothing and takes no payment.
package com.payu.india.Payu;

import android.content.Context;

public class Payu {

    private Payu() {
    }

    public static void setInstance(Context context) {
    }
}
