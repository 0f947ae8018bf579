/*
 * Receives broadcasts and reports through one static listener whether Wi-Fi, or failing that
 * mobile data, is connected.
 */
package com.solrivia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.util.Objects;

public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance; while it is null the result is worked
     * out but not reported.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A CONNECTIVITY_CHANGE action also shows a toast; the network state is read for every
        // action.
        if (Objects.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
            Toast.makeText(context, "SOME_ACTION is received", Toast.LENGTH_LONG).show();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo datac = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A device without a mobile network gives null here, which is treated as UNKNOWN.
        NetworkInfo.State dataState = datac != null ? datac.getState() : NetworkInfo.State.UNKNOWN;

        NetworkInfo wific = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wific.getState();

        // Wi-Fi CONNECTED reports true; Wi-Fi DISCONNECTED or UNKNOWN with mobile CONNECTED also
        // reports true. Anything else reports false, for example Wi-Fi CONNECTING with mobile
        // CONNECTED.
        if (wifiState == NetworkInfo.State.CONNECTED) {
            if (connectivityReceiverListener != null) {
                connectivityReceiverListener.onNetworkConnectionChanged(true);
            }
        } else if (((wifiState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.UNKNOWN))
                && dataState == NetworkInfo.State.CONNECTED) {
            if (connectivityReceiverListener != null) {
                connectivityReceiverListener.onNetworkConnectionChanged(true);
            }
        } else {
            if (connectivityReceiverListener != null) {
                connectivityReceiverListener.onNetworkConnectionChanged(false);
            }
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
