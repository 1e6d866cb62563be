/*
 * Hooks app-level lifecycle events. At creation it installs the EventBus strategy, and foreground
 * and background changes are passed to PageManager. Memory-trim levels received while the app is
 * running clear the image loader's memory cache.
 */
package zyxd.fish.live.app.global

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.ability.lifecycle.IAppLifecycles
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_common.strategy.EventBusStrategy
import com.daltavia.pins_common.utils.ImageLoaderUtils

class GlobalAppLifecycleCallbacksImpl : IAppLifecycles {
    override fun attachBaseContext(base: Context) {

    }

    override fun onAppCreate(application: Application) {
        // Set once at app creation, so any EventBusUtils use after this point goes through
        // EventBusStrategy.
        EventBusUtils.setBusStrategy(EventBusStrategy())
        LogUtil.d("GlobalAppLifecycle", "onAppCreate")
    }

    override fun onAppForegrounded() {
        LogUtil.d("GlobalAppLifecycle", "onAppForegrounded")
        PageManager.changeAppFront(true)
    }

    override fun onAppBackgrounded() {
        LogUtil.d("GlobalAppLifecycle", "onAppBackgrounded")
        PageManager.changeAppFront(false)
    }

    /**
     * This does not override an IAppLifecycles method, so it runs only where something calls it
     * directly.
     */
    fun onAppTrimMemory(application: Application, level: Int) {
        LogUtil.d("GlobalAppLifecycle", "onTrimMemory: =========> $level")
        when (level) {
            // Only the three RUNNING levels clear the cache; any other level, such as UI_HIDDEN,
            // is just logged.
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> ImageLoaderUtils.clearMemoryCache(application)
        }
    }
}
