/*
 * When a network becomes available, this callback records a diagnostic event, calls
 * unregisterNetworkCallback and retries initialization. It runs these steps directly when already
 * on the main looper, and otherwise posts them to InitSdkPlatTouTiaoGuiYin.mainHandler.
 */
package zyxd.fish.live.manager

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper

internal class NetworkAvailabilityCallback(
        private val app: Application
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TouTiaoAttributionDiagnosticReporter.record("network_available")
            // Unregistering comes before tryInitialize, so the retry runs after this callback has
            // been detached.
            InitSdkPlatTouTiaoGuiYin.unregisterNetworkCallback(app)
            InitSdkPlatTouTiaoGuiYin.tryInitialize()
        } else {
            // Callbacks arrive on a binder thread; hop to the main thread first
            InitSdkPlatTouTiaoGuiYin.mainHandler.post {
                TouTiaoAttributionDiagnosticReporter.record("network_available")
                InitSdkPlatTouTiaoGuiYin.unregisterNetworkCallback(app)
                InitSdkPlatTouTiaoGuiYin.tryInitialize()
            }
        }
    }
}
