/*
 * Reports the device's connectivity through a lazily created singleton that reads the active
 * NetworkInfo from the ConnectivityManager of the context held by NowAnalytics. isNetworkActive
 * gives a yes/no answer, getConnectionStatusString a readable state, and getNetworkType a coarse
 * label such as wifi, 3g or lan. updateInternetState publishes the result as a local broadcast,
 * and NetworkEventReceiver calls it on connectivity events. NowAnalytics must already hold a
 * context before getInstance is first called, because the constructor reads that context.
 */
package com.prisarel.analyticslib.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;

public class AilNetworkManager {

    /**
     * Created on the first getInstance call and reused after that; nothing in this class resets
     * it.
     */
    private static AilNetworkManager instance = null;


    private AilNetworkManager() {
        // Probes connectivity once at construction; the result is not kept.
        isNetworkActive();
    }

    public static AilNetworkManager getInstance() {
        if (instance == null) {
            instance = new AilNetworkManager();
        }
        return instance;
    }

    /**
     * Returns null when there is no active network, so each caller checks for null before reading
     * the type or state.
     */
    private synchronized NetworkInfo getNetworkInfo() {

        ConnectivityManager cm = (ConnectivityManager) NowAnalytics.getInstance().getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public boolean isNetworkActive() {
        synchronized (this) {
            NetworkInfo ni = getNetworkInfo();

            // A missing or disconnected network gives false, while a network that is still
            // connecting counts as active.
            if (ni != null && ni.isConnectedOrConnecting()) {
                boolean isNetworkAvailable = false;
                boolean isWiFi = false;
                boolean isMobile = false;
                boolean isBluetooth = false;

                // Only WiFi, mobile and Bluetooth types count here; any other type, such as
                // Ethernet, leaves every flag false and returns false, even though getNetworkType
                // reports Ethernet as lan.
                if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                    // WiFi adapter found!
                    isNetworkAvailable = true;
                    isWiFi = (ni.getType() == ConnectivityManager.TYPE_WIFI);
                } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Some sort of mobile adapter is available!
                    isNetworkAvailable = true;
                    isMobile = (ni.getType() == ConnectivityManager.TYPE_MOBILE);
                } else if (ni.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                    isNetworkAvailable = true;
                    isBluetooth = (ni.getType() == ConnectivityManager.TYPE_BLUETOOTH);
                }

                // Each branch sets both its flags together, so this is true exactly when one of
                // the three types matched.
                return isNetworkAvailable & (isWiFi || isMobile || isBluetooth);
            }
            return false;
        }
    }

    /**
     * Labels returned by getNetworkType.
     */
    private String type2g = "2g";
    private String type3g = "3g";
    private String type4g = "4g";
    private String typeWifi = "wifi";
    private String typeLan = "lan";
    private String typeUnknown = "unknown";


    /**
     * Checks isConnected before isConnectedOrConnecting so that a fully connected network reads
     * Connected rather than Connecting; any other state falls back to the NetworkInfo.State enum
     * name, for example DISCONNECTED.
     */
    public String getConnectionStatusString() {

        // Returned unchanged when there is no active network.
        String networkType = "No Internet Connection";
        NetworkInfo ni = getNetworkInfo();
        if (ni != null) {
            if (ni.isConnected()) {
                networkType = "Connected";
            } else if (ni.isConnectedOrConnecting()) {
                networkType = "Connecting....";
            } else {
                networkType = ni.getState().name();
            }
        }
        return networkType;
    }

    /**
     * Looks up the active network directly rather than through getNetworkInfo, so it takes no
     * lock.
     */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) NowAnalytics.getInstance().getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null && ni.isConnectedOrConnecting()) {

            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return typeWifi;
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Maps the mobile subtype to a generation label: for example, NETWORK_TYPE_HSPAP
                // falls in the 3g group, LTE is the only 4g case, and any subtype not listed gives
                // unknown.
                int subnetwork = ni.getSubtype();

                //mobile network
                switch (subnetwork) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return type2g;

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return type3g;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return type4g;

                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        return typeUnknown;
                }
            } else if (ni.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return typeLan;
            } else {
                return typeUnknown;
            }
        } else {
            // No active network, or one that is neither connected nor connecting, also gives
            // unknown.
            return typeUnknown;
        }
    }

    /**
     * Sends an in-process broadcast with action NETWORK_CHANGE and a boolean extra named
     * connection, which only receivers registered with LocalBroadcastManager for that action get.
     * It locks the singleton, the same monitor that isNetworkActive uses, so a send does not
     * interleave with a connectivity check.
     */
    void updateInternetState(boolean isActive) {
        synchronized (AilNetworkManager.instance) {
            Intent localIntent = new Intent("NETWORK_CHANGE");
            localIntent.putExtra("connection", isActive);
            LocalBroadcastManager.getInstance(NowAnalytics.getInstance().getmContext()).sendBroadcast(localIntent);
        }
    }
}
