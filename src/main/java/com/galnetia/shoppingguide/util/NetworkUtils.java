/*
 * Answers one question about the device's network: WifiChecker asks the application-wide
 * ConnectivityManager for the active network and reports whether that network is a connected
 * Wi-Fi.
 */
package com.galnetia.shoppingguide.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galnetia.shoppingguide.GuideApplication;

/**
 * The device's network.
 */
public class NetworkUtils {

    public static class WifiChecker {

        /** Whether the active network is a connected Wi-Fi. */
        public static boolean isWifiConnected() {
            ConnectivityManager manager = (ConnectivityManager) GuideApplication.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // With no active network the info is null and the answer is false; a connected mobile
            // network is false too.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
