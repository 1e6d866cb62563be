// Stand-in for OpenInstall (install/wake-up parameters of a shared link): called members only; with no
// OpenInstall service here no parameters ever arrive, so the adapters are never called.
package com.fm.openinstall

import android.content.Context
import android.content.Intent
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter

object OpenInstall {
    @JvmStatic
    fun init(context: Context) {}

    @JvmStatic
    fun getInstall(adapter: AppInstallAdapter) {}

    @JvmStatic
    fun getWakeUp(intent: Intent?, adapter: AppWakeUpAdapter): Boolean = false
}
