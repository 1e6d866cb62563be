/*
 * Starts the attribution SDK, BDConvert, in stages. init claims the start through initState and
 * posts tryInitialize to the main looper. The network and activity callbacks registered here call
 * tryInitialize again when a network appears or a usable activity resumes. startSdkInit asks
 * DeviceIdManager for the OAID and polls oaidWaitPolicy until it answers Ready, with or without an
 * id, and a shared AtomicBoolean limits BDConvert.init to one run per start. The current activity
 * is held weakly so this object does not keep it alive.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.ads.convert.BDConvert
import com.daltavia.frame.utils.NetWorkStateUtil
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import zyxd.fish.live.utils.device.DeviceIdManager
import zyxd.fish.live.utils.device.DeviceIdResult

/**
 * 头条归因：隐私同意后启动一次；等网络与前台 Activity 就绪，再等 OAID（最多 3 秒），然后启动归因 SDK
 */
object InitSdkPlatTouTiaoGuiYin {

    var application: Application? = null
        private set

    internal val initState = TouTiaoAttributionInitState()

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 3000 ms is the longest wait for the OAID.
     */
    private val oaidWaitPolicy = TouTiaoOaidWaitPolicy(3000L, 500L)
    private val resumePolicy = TouTiaoActivityResumePolicy()
    private var resumedActivity: WeakReference<Activity>? = null
    private var networkCallback: NetworkAvailabilityCallback? = null
    private var activityCallback: Application.ActivityLifecycleCallbacks? = null

    fun init(activity: Activity) {
        // Nothing is done unless initState agrees to begin preparation.
        if (!initState.beginPreparation()) return
        application = activity.application
        resumedActivity = WeakReference(activity)
        TouTiaoAttributionDiagnosticReporter.begin("init", "activity=${activity.javaClass.simpleName}")
        tryInitialize()
    }

    fun tryInitialize() {
        mainHandler.post(TryInitializeTask())
    }

    fun isAttributionReported(): Boolean = initState.isAttributionReported()

    /**
     * A finishing or destroyed activity counts as none; BDConvert.init may then receive null.
     */
    internal fun currentUsableActivity(): Activity? =
        resumedActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    internal fun isNetworkAvailable(app: Application): Boolean = NetWorkStateUtil.checkNetworkAvailable()

    internal fun registerNetworkCallback(app: Application) {
        // The stored field ensures the callback is registered at most once.
        if (networkCallback != null) return
        val callback = NetworkAvailabilityCallback(app)
        (app.getSystemService(ConnectivityManager::class.java))?.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    internal fun unregisterNetworkCallback(app: Application) {
        val callback = networkCallback ?: return
        // The field is cleared before unregistering, so it is null even if unregistering fails.
        // The IllegalArgumentException thrown for an unregistered callback is only printed.
        networkCallback = null
        try {
            app.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /** 等下一个可用的前台 Activity，再检查一次前置条件 */
    internal fun registerActivityCallback(app: Application) {
        if (activityCallback != null) return
        val callback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                val decision = resumePolicy.evaluate(
                    hasActivity = true,
                    dispatchPending = false,
                    initPending = false,
                    canUseActivity = !activity.isFinishing && !activity.isDestroyed
                )
                // Only the policy's USE_ACTIVITY answer ends the wait. The callback then removes
                // itself before retrying, so later resumes do not trigger it again.
                if (decision != TouTiaoActivityResumeDecision.USE_ACTIVITY) return
                resumedActivity = WeakReference(activity)
                app.unregisterActivityLifecycleCallbacks(this)
                activityCallback = null
                tryInitialize()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }
        app.registerActivityLifecycleCallbacks(callback)
        activityCallback = callback
    }

    /** 取 OAID（最多等 3 秒），拿到或超时后启动归因 SDK */
    internal fun startSdkInit(app: Application, activity: Activity) {
        TouTiaoAttributionDiagnosticReporter.record("sdk_start")
        resumedActivity = WeakReference(activity)
        // Shared by the device-id callback and the poll, so whichever reaches Ready first starts
        // BDConvert.
        val completed = AtomicBoolean(false)
        val startedAt = SystemClock.elapsedRealtime()
        DeviceIdManager.initialize(app, callback = OaidWaitCallback(completed, app, startedAt))
        // Polling starts at once with no result, alongside the device-id request.
        waitForOaidCheck(completed, app, startedAt, null)
    }

    internal fun waitForOaidCheck(completed: AtomicBoolean, app: Application, startedAt: Long, result: DeviceIdResult?) {
        // Stops as soon as the SDK has been started for this run.
        if (completed.get()) return
        when (val decision = oaidWaitPolicy.evaluate(SystemClock.elapsedRealtime() - startedAt, result)) {
            is TouTiaoOaidDecision.Wait -> if (result == null) {
                mainHandler.postDelayed({ waitForOaidCheck(completed, app, startedAt, null) }, decision.delayMillis)
            }
            is TouTiaoOaidDecision.Ready -> if (completed.compareAndSet(false, true)) {
                TouTiaoAttributionDiagnosticReporter.record("oaid_ready", "hasOaid=${decision.oaid != null}")
                // A missing OAID is passed to the provider as an empty string.
                BDConvert.init(app, currentUsableActivity(), OaidProvider(decision.oaid.orEmpty()), SdkInitLifecycleCallback())
            }
        }
    }
}
