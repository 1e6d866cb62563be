/*
 * Answers network questions from the capabilities of ConnectivityManager's active network. A null
 * context falls back to KBaseAgent's context, so the no-argument check works anywhere.
 * isNetworkAvailable is the same test as isNetworkConnected.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network state checks: connected at all, and connected with a validated internet link.
 */
public class NetWorkUtil {

    /**
     * Null when the service is missing, there is no active network, or the system reports no
     * capabilities for it; each caller treats null as offline.
     */
    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) context = KBaseAgent.getContext();
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(null);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities nc = capabilities(context);
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** Connected, and the system found the link really reaches the internet. */
    public static boolean isNetSystemUsable(Context context) {
        // INTERNET only says the network claims internet access; VALIDATED is set after the
        // system's own reachability check passed, so on a captive portal this is false while
        // isNetworkConnected is true.
        NetworkCapabilities nc = capabilities(context);
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
