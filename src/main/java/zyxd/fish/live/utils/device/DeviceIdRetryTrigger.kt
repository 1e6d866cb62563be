/*
 * Asks DeviceIdManager to retry at app start, when a network with internet capability becomes
 * available, and when the app comes back to the foreground. register stores the application, adds
 * the activity lifecycle and connectivity callbacks, then requests the first retry. unregister
 * removes both and clears the stored references. After that, any late callback does nothing
 * because application is null.
 */
package zyxd.fish.live.utils.device

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import com.callenia.baselibrary.utils.LogUtil

object DeviceIdRetryTrigger : Application.ActivityLifecycleCallbacks {
    private const val TAG = "DeviceIdRetryTrigger_"

    private val foregroundTracker = ForegroundTransitionTracker()
    private var application: Application? = null
    private var connectivityManager: ConnectivityManager? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            application?.let { app ->
                DeviceIdManager.retryIfNeeded(app, "network_available")
            }
        }
    }

    @Synchronized
    fun register(application: Application) {
        // Repeat calls are ignored, so the callbacks are added at most once per
        // register/unregister cycle.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        // The as? cast gives null when the service isn't a ConnectivityManager, and the later ?.
        // calls then skip network registration.
        connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)
        } catch (error: RuntimeException) {
            LogUtil.e(TAG, "register network callback failed:${error.javaClass.simpleName}")
        }
        DeviceIdManager.retryIfNeeded(application, "app_start")
    }

    @Synchronized
    fun unregister() {
        val app = application ?: return
        app.unregisterActivityLifecycleCallbacks(this)
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (_: RuntimeException) {
            // failures while unregistering are ignored
        }
        connectivityManager = null
        application = null
    }

    override fun onActivityStarted(activity: Activity) {
        // The tracker decides whether this start moves the app into the foreground, and a retry is
        // requested only in that case.
        if (foregroundTracker.onActivityStarted()) {
            application?.let { app ->
                DeviceIdManager.retryIfNeeded(app, "foreground")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The configuration-change flag is passed to the tracker along with each stop.
        foregroundTracker.onActivityStopped(activity.isChangingConfigurations)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
