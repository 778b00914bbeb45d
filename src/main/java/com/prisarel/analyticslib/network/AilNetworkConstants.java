/*
 * Holds shared constants for the network package: the intent action names and extra key that
 * NetworkEventReceiver matches and reads, plus ping command strings and a ping interval value.
 */
package com.prisarel.analyticslib.network;

class AilNetworkConstants {

    public static final String ACTION_NETWORK_STATE =  "com.prisarel.storeapp.action.intent_service";
    public static final String PING_ONE = "ping -c 1    8.8.8.8";
    public static final String PING_TWO = "ping -c 1    8.8.4.4";
    public static final int NETWORK_PING_FREQUENCY = 5000;
    public static final String CURRENT_NETWORK_STATE = "CURRENT_NETWORK_STATE";
    public static final String ACTION_SYSTEM_NETWORK_EVENT = "android.net.conn.CONNECTIVITY_CHANGE";
}
