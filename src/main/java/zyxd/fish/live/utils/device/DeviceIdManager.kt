/*
 * Builds one DeviceIdCoordinator per process on demand, then logs every outcome before passing it
 * to the caller. The coordinator, package name and executors are shared state, and every method
 * that reads or changes them takes one lock. retryIfNeeded goes through initialize. clearCache
 * drops the coordinator and cached data but keeps the executors. shutdown also closes the
 * executors and forgets the package, so the next initialize rebuilds everything.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 协调设备标识读取、缓存、重试和上报的应用级单例。
 *
 */
object DeviceIdManager {
    private const val TAG = "DeviceIdManager_"
    private const val LEGACY_CACHE_FILE = "device_id_manager_v1"
    private const val DEFAULT_TIMEOUT_MILLIS = 3_000L

    /**
     * Null until the first initialize and again after clearCache or shutdown; while set, every
     * initialize reuses it.
     */
    private var coordinator: DeviceIdCoordinator? = null
    /**
     * Package of the first initializing application; a call from another package fails the check
     * below.
     */
    private var packageName: String? = null
    /**
     * Kept across clearCache so a rebuilt coordinator reuses the same threads; only shutdown
     * closes it.
     */
    private var workerExecutor: ExecutorService? = null
    private var timeoutExecutor: ScheduledExecutorService? = null
    private val lock = Any()

    /**
     * 协调器只创建一次，重复调用复用同一协调器。
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        context: Context,
        timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
        callback: (DeviceIdOutcome) -> Unit
    ) {
        // A timeout of 0 or below throws IllegalArgumentException before any state changes.
        require(timeoutMillis > 0L) { "timeoutMillis must be greater than zero" }
        val applicationContext = context.applicationContext
        val activeCoordinator = synchronized(lock) {
            val currentPackageName = applicationContext.packageName
            val existingPackageName = packageName
            check(existingPackageName == null || existingPackageName == currentPackageName) {
                "DeviceIdManager cannot be shared by different applications"
            }
            packageName = currentPackageName
            // timeoutMillis only matters when a coordinator is built here; while one exists, a
            // different timeout passed later is ignored.
            coordinator ?: createCoordinator(
                context = applicationContext,
                timeoutMillis = timeoutMillis
            ).also { coordinator = it }
        }
        // Started outside the lock; the wrapped callback logs only the last four characters of the
        // id, then hands the outcome on unchanged.
        activeCoordinator.initialize { outcome ->
            when (outcome) {
                is DeviceIdOutcome.Success -> LogUtil.d(
                    TAG,
                    "selected source=${outcome.result.source} fromCache=${outcome.result.fromCache} " +
                        "mismatch=${outcome.result.mismatch} agreementCount=${outcome.result.agreementCount} " +
                        "suffix=${outcome.result.id.takeLast(4)}"
                )

                is DeviceIdOutcome.Failure -> LogUtil.e(
                    TAG,
                    "selected failed reason=${outcome.reason}"
                )
            }
            // A shorter success line also goes to the system log; failures are logged only through
            // LogUtil above.
            when (outcome) {
                is DeviceIdOutcome.Success -> Log.i(
                    TAG,
                    "selected source=${outcome.result.source} fromCache=${outcome.result.fromCache} " +
                        "mismatch=${outcome.result.mismatch}"
                )

                is DeviceIdOutcome.Failure -> Unit
            }
            callback(outcome)
        }
    }

    /** 同步读取缓存中的设备标识。 */
    @JvmStatic
    fun getCached(context: Context): DeviceIdResult? {
        return CacheDataDeviceIdStore().read()
    }

    /** 按重试策略判断是否需要重新读取设备标识。 */
    @JvmStatic
    fun retryIfNeeded(context: Context, trigger: String): Boolean {
        val applicationContext = context.applicationContext
        val cached = getCached(applicationContext)
        // Read under the lock so the flag belongs to the coordinator currently stored.
        val running = synchronized(lock) { coordinator?.isRunning() == true }
        // The policy sees the cached source, or null when nothing is cached, plus the running
        // flag; when it declines, nothing starts and false is returned.
        if (!DeviceIdRetryPolicy.shouldStart(cached?.source, running)) return false
        LogUtil.d(TAG, "retry trigger=$trigger")
        // An existing coordinator is reused; one rebuilt after clearCache gets the default
        // timeout.
        initialize(applicationContext) { outcome ->
            when (outcome) {
                is DeviceIdOutcome.Success -> LogUtil.d(
                    TAG,
                    "retry success " +
                        "source=${outcome.result.source} suffix=${outcome.result.id.takeLast(4)}"
                )

                is DeviceIdOutcome.Failure -> LogUtil.e(TAG, "retry failed reason=${outcome.reason}")
            }
        }
        return true
    }

    /** 取消当前流程并清空设备标识缓存及旧缓存。 */
    @JvmStatic
    fun clearCache(context: Context) {
        // Holding the lock keeps initialize from reusing the coordinator midway; the package name
        // and executors are left in place.
        synchronized(lock) {
            coordinator?.cancel()
            CacheDataDeviceIdStore().clear()
            clearLegacyCache(context)
            coordinator = null
        }
    }

    /** 取消当前流程并关闭执行器，重置单例状态。 */
    @JvmStatic
    fun shutdown() {
        synchronized(lock) {
            coordinator?.cancel()
            coordinator = null
            packageName = null
            // shutdownNow interrupts running tasks, and nulling the fields lets createCoordinator
            // make new executors.
            workerExecutor?.shutdownNow()
            timeoutExecutor?.shutdownNow()
            workerExecutor = null
            timeoutExecutor = null
        }
    }

    /** 组装协调器依赖，并复用已有执行器。 */
    private fun createCoordinator(context: Context, timeoutMillis: Long): DeviceIdCoordinator {
        // Legacy preferences are wiped on every build, including rebuilds after clearCache.
        clearLegacyCache(context)
        val pool = workerExecutor ?: Executors.newFixedThreadPool(2).also {
            workerExecutor = it
        }
        val timers = timeoutExecutor ?: Executors.newSingleThreadScheduledExecutor().also {
            timeoutExecutor = it
        }
        val isHuaweiOrHonor = ConfigValue.isHuaweiOrHonor()
        // Order is Huawei on Huawei or Honor devices only, then MSA, then Umeng, each wrapped for
        // logging.
        val providers = buildList {
            if (isHuaweiOrHonor) add(HuaweiDeviceIdProvider(context, pool))
            add(MsaDeviceIdProvider(context, pool))
            add(UmengDeviceIdProvider(context))
        }.map { provider -> LoggingDeviceIdProvider(provider) }
        val mainHandler = Handler(Looper.getMainLooper())
        // Callback actions are posted to the main looper, and the Android ID is read from secure
        // settings only when the supplier is called.
        return DeviceIdCoordinator(
            providers = providers,
            store = CacheDataDeviceIdStore(),
            huaweiOrHonor = isHuaweiOrHonor,
            timeoutMillis = timeoutMillis,
            scheduler = ExecutorTimeoutScheduler(timers),
            callbackDispatcher = { action -> mainHandler.post(action) },
            retryDelaysMillis = DeviceIdRetryPolicy.delaysMillis,
            reportSink = TencentDeviceIdReportSink,
            androidIdProvider = {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        )
    }

    /** 清空旧版缓存文件。 */
    private fun clearLegacyCache(context: Context) {
        // apply writes asynchronously, so the file may not be cleared on disk when this returns.
        context.applicationContext.getSharedPreferences(LEGACY_CACHE_FILE, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

}
