/*
 * Performs the work App hands to it, holding the Application and an AppLifecycleDelegate built
 * from it. At attach time it installs MultiDex, sets a per-process WebView data directory suffix
 * and forwards to the lifecycle delegate. Later calls clear the image cache, forward trim levels,
 * unregister the device-id retry trigger, and set up the RxJava error handler and logging.
 */
package zyxd.fish.live

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.callenia.baselibrary.utils.GlideUtilNew
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import io.reactivex.plugins.RxJavaPlugins
import zyxd.fish.live.utils.device.DeviceIdRetryTrigger
import zyxd.fish.live.utils.log.XLogManager
import zyxd.fish.live.web.WebViewDataDirectoryHelper

class AppRuntimeDelegate(internal val application: Application) {
    internal val appLifecycleDelegate = AppLifecycleDelegate(application)

    fun attachBaseContext(base: Context) {
        MultiDex.install(application)
        // WebView needs the suffix before the first WebView is created in the process, which is
        // why this runs at attach time.
        initWebViewCachePath(base)
        appLifecycleDelegate.attachBaseContext(base)
    }

    fun onLowMemory() {
        GlideUtilNew.clearCache(application)
    }

    fun onAppTrimMemory(level: Int) {
        appLifecycleDelegate.onAppTrimMemory(application, level)
    }

    fun onTerminate() {
        DeviceIdRetryTrigger.unregister()
    }

    internal fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { e -> e.printStackTrace() }
    }

    internal fun initConfig() {
        XLogManager.initXLog()
    }

    private fun initWebViewCachePath(context: Context) {
        // setDataDirectorySuffix and Application.getProcessName both exist only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        initWebViewCachePathApi28(context)
    }

    @Suppress("NewApi")
    private fun initWebViewCachePathApi28(context: Context) {
        try {
            val suffix = WebViewDataDirectoryHelper.getDataDirectorySuffix(
                context.packageName,
                Application.getProcessName()
            ) ?: return
            WebView.setDataDirectorySuffix(suffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
