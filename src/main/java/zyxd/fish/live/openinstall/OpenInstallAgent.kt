package zyxd.fish.live.openinstall

import android.app.Activity
import android.content.Intent
import com.callenia.baselibrary.utils.CacheDataUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData

/**
 * 分享渠道: the data bound to the share link the app was installed or woken up from is the inviter's
 * code, kept as the invite info that the register page fills in.
 */
object OpenInstallAgent {
    private var wakeUpAdapter: AppWakeUpAdapter? = null

    private fun keep(appData: AppData) {
        if (appData.data.isNotEmpty()) {
            CacheDataUtils.inviteInfo = appData.data
        }
    }

    @JvmStatic
    fun initAndGetData(activity: Activity, intent: Intent?) {
        OpenInstall.init(activity.applicationContext)
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) = keep(appData)
        })
        onNewIntent(intent)
    }

    @JvmStatic
    fun onNewIntent(intent: Intent?) {
        val adapter = wakeUpAdapter ?: object : AppWakeUpAdapter() {
            override fun onWakeUp(appData: AppData) = keep(appData)
        }.also { wakeUpAdapter = it }
        OpenInstall.getWakeUp(intent, adapter)
    }

    @JvmStatic
    fun onDestroy() {
        wakeUpAdapter = null
    }
}
