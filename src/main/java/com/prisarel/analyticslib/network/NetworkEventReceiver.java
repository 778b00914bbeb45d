/*
 * Turns connectivity broadcasts into the library's NETWORK_CHANGE local broadcast by asking
 * AilNetworkManager for the current state and forwarding it.
 */
package com.prisarel.analyticslib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkEventReceiver extends BroadcastReceiver {
    public NetworkEventReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A system connectivity change forwards the fresh isNetworkActive result; contains is
            // used rather than equals, so any action whose text includes the constant matches.
            if (intent.getAction().contains(AilNetworkConstants.ACTION_SYSTEM_NETWORK_EVENT) && AilNetworkManager.getInstance().isNetworkActive()) {
                AilNetworkManager.getInstance().updateInternetState(true);

            } else if (intent.getAction().contains(AilNetworkConstants.ACTION_SYSTEM_NETWORK_EVENT) && !AilNetworkManager.getInstance().isNetworkActive()) {
                AilNetworkManager.getInstance().updateInternetState(false);
            } else if (intent.getAction().contains(AilNetworkConstants.ACTION_NETWORK_STATE) && AilNetworkManager.getInstance().isNetworkActive()) {
                // The package's own action is forwarded only while the network is active, using
                // the CURRENT_NETWORK_STATE extra, which defaults to true when absent.
                boolean state = intent.getBooleanExtra(AilNetworkConstants.CURRENT_NETWORK_STATE, true);
                AilNetworkManager.getInstance().updateInternetState(state);
            }

        } catch (NullPointerException e) {
            // A null action or a NowAnalytics context that is not set ends here as a
            // NullPointerException that is only printed, so no broadcast is sent.
            e.printStackTrace();
        }
    }
}
