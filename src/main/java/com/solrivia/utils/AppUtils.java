package com.solrivia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small checks shared by the REST layers and the screens.
 */
public class AppUtils {

    /**
     * True when the device has a connected network. Both REST layers ask this before every
     * request and fail with NoConnectivityException when it is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNullOrEmpty(String target) {
        return target == null || target.trim().isEmpty();
    }
}
