package com.callenia.baselibrary.web.game

import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * checkForUpdates 方法的实现体
 */
suspend fun OfflineH5Manager.checkForUpdatesBody(): Boolean {
    // Any exception other than cancellation from the version lookup or the update start is logged
    // and reported as false, so callers never see it thrown; cancellation is rethrown.
    try {
        val offlinePreUrl =
            SwitchHelper.gameOfflineUrl
        if (offlinePreUrl.isNullOrBlank()) {
            log("离线包配置URL为空，跳过更新检查", false)
            return false
        }
        log("离线包下载地址preUrl: $offlinePreUrl")

        val lastVersion = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, "")
        val latestVersionInfo = getLatestVersionFromServer()!!
        val versionName = latestVersionInfo.version
        log("currentVersion:$versionName---lastVersion:$lastVersion")

        // 检查是否所有资源都已完整下载
        val allDownloaded = isAllResourcesDownloaded()

        // An empty stored version never equals a server version string, so a first run always
        // updates.
        if (lastVersion != versionName) {
            // 版本不同，走正常更新流程
            log("版本已变化，开始更新离线包")
            processBundleUpdates(latestVersionInfo, false)
            return true
        } else if (!allDownloaded) {
            // 版本相同但资源不完整（可能上次下载中断），继续下载
            log("版本未变化，但资源不完整，可能是上次下载中断，继续下载", false)
            // The same version with incomplete resources re-runs the full update path, which
            // resumes a download that was cut off.
            processBundleUpdates(latestVersionInfo, false)
            return true
        } else {
            // 版本相同且资源完整，不需要更新
            log("H5离线包不需要更新，资源完整")
            return false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log("checkForUpdates fail: ${e.message}", false)
        return false
    }
}
