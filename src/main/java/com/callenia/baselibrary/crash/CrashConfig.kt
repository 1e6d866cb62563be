/*
 * Builds a crash configuration and installs it as the default uncaught exception handler. The
 * Builder's setters fill one private CrashConfig, and apply captures that same object in the
 * handler, which reads it only when a crash happens, so setters called after apply still take
 * effect. Between crashes, the only state is the last crash time kept in the crash_config
 * preferences.
 */
package com.callenia.baselibrary.crash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import com.callenia.baselibrary.utils.KBaseAgent
import kotlin.system.exitProcess

/**
 * Crash handling set up at start: when enabled, an uncaught exception restarts the app at
 * restartActivity (unless the last crash was less than minTimeBetweenCrashesMs ago, then the
 * system handler takes it). There is no crash page, so the page options are only kept.
 */
class CrashConfig private constructor() {
    var backgroundMode = 0
    var enabled = true
    var showRestartButton = true
    var showErrorDetails = true
    var trackActivities = false
    /**
     * Compared with the time since the stored last crash: with 3000, a crash at 12000 ms after one
     * at 10000 ms gives 2000, below the limit, so the earlier handler gets it.
     */
    var minTimeBetweenCrashesMs = 3000
    var errorDrawable = 0
    var restartActivity: Class<out Activity>? = null

    class Builder private constructor() {
        private val config = CrashConfig()

        fun backgroundMode(mode: Int): Builder {
            config.backgroundMode = mode
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            config.enabled = enabled
            return this
        }

        fun showRestartButton(show: Boolean): Builder {
            config.showRestartButton = show
            return this
        }

        fun showErrorDetails(show: Boolean): Builder {
            config.showErrorDetails = show
            return this
        }

        fun trackActivities(track: Boolean): Builder {
            config.trackActivities = track
            return this
        }

        fun minTimeBetweenCrashesMs(ms: Int): Builder {
            config.minTimeBetweenCrashesMs = ms
            return this
        }

        fun errorDrawable(resId: Int): Builder {
            config.errorDrawable = resId
            return this
        }

        fun restartActivity(activity: Class<out Activity>): Builder {
            config.restartActivity = activity
            return this
        }


        /** Installs the handler with this configuration. */
        fun apply() {
            // The handler installed before is kept and gets every crash this one declines; calling
            // apply again wraps the earlier handler the same way.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                val now = System.currentTimeMillis()
                val prefs = KBaseAgent.context.getSharedPreferences("crash_config", Context.MODE_PRIVATE)
                val last = prefs.getLong("last_crash", 0L)
                // The new time is stored before deciding, with commit rather than apply, so it is
                // written synchronously before the process is killed; a first crash reads 0 and so
                // passes the time check.
                prefs.edit().putLong("last_crash", now).commit()
                val target = config.restartActivity
                if (!config.enabled || target == null || now - last < config.minTimeBetweenCrashesMs) {
                    // With no earlier handler, nothing more is done for this crash.
                    previous?.uncaughtException(thread, e)
                    return@setDefaultUncaughtExceptionHandler
                }
                val intent = Intent(KBaseAgent.context, target)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                KBaseAgent.context.startActivity(intent)
                Process.killProcess(Process.myPid())
                exitProcess(10)
            }
        }

        companion object {
            @JvmStatic
            fun create() = Builder()
        }
    }
}
