/*
 * Runs one initialization attempt. It reads the application, a usable activity and the network
 * state, and asks initState for a decision, which it records. It then registers a network or
 * activity callback to wait, or starts SDK init.
 */
package zyxd.fish.live.manager

import com.callenia.baselibrary.utils.LogUtil

internal class TryInitializeTask : Runnable {
    override fun run() {
        // With no application stored, the attempt ends without recording anything.
        val app = InitSdkPlatTouTiaoGuiYin.application ?: return
        val activity = InitSdkPlatTouTiaoGuiYin.currentUsableActivity()
        val networkAvailable = InitSdkPlatTouTiaoGuiYin.isNetworkAvailable(app)
        val decision = InitSdkPlatTouTiaoGuiYin.initState.resolvePrerequisites(networkAvailable, activity != null)
        TouTiaoAttributionDiagnosticReporter.record("prerequisite_check", "network=$networkAvailable,activity=${activity != null},decision=$decision")

        when (decision) {
            TouTiaoInitDecision.WAIT_FOR_NETWORK -> {
                LogUtil.d("InitTouTiaoGuiYin", "网络不可用，等待网络恢复")
                InitSdkPlatTouTiaoGuiYin.registerNetworkCallback(app)
            }

            TouTiaoInitDecision.WAIT_FOR_ACTIVITY -> {
                LogUtil.d("InitTouTiaoGuiYin", "前台 Activity 不可用，等待下一个 resumed Activity")
                InitSdkPlatTouTiaoGuiYin.registerActivityCallback(app)
            }

            // activity!! throws if resolvePrerequisites returns START while activity is null.
            // Decisions not listed here fall to else and do nothing.
            TouTiaoInitDecision.START -> InitSdkPlatTouTiaoGuiYin.startSdkInit(app, activity!!)
            else -> Unit
        }
    }
}
