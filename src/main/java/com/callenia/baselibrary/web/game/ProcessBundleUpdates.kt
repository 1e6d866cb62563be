/*
 * Decides how a fetched offline config is applied. It separates the bundle named mainBundle from
 * the rest, then compares that bundle's md5 with the one stored in MMKV. A mismatch sends the main
 * bundle and the sub-bundles to updateMainBundleWithMigration, while a match sends only the
 * sub-bundles to updateBundles. An empty bundle list or a missing main bundle ends the task with
 * onFinishTask(false).
 */
package com.callenia.baselibrary.web.game

import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils

suspend fun processBundleUpdatesBody(offlineInfo: OfflineInfoEntity, isReload: Boolean) {
    try {
        // 分离主包和分包信息
        val allBundles = offlineInfo.bundles.orEmpty()
        if (allBundles.isEmpty()) {
            OfflineH5Manager.log("bundles is empty, cannot proceed with bundle updates", false)
            OfflineH5Manager.onFinishTask?.invoke(false)
            return
        }
        val mainBundle = allBundles.find { it.name == "mainBundle" }
        val subBundles = allBundles.filter { it.name != "mainBundle" }
        if (mainBundle == null) {
            OfflineH5Manager.log("mainBundle not found in bundles, cannot proceed with bundle updates", false)
            OfflineH5Manager.onFinishTask?.invoke(false)
            return
        }
        OfflineH5Manager.log("开始处理分包更新，主包: ${mainBundle.name}, 分包数量: ${subBundles.size}")
        // 检查主包是否需要更新
        val currentMainBundleMd5 = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
        // For example, a stored md5 of a1 and a remote md5 of b2 take the migration path, while
        // equal values skip all main-bundle work.
        if (currentMainBundleMd5 != mainBundle.md5) {
            OfflineH5Manager.log("主包需要更新: local=${currentMainBundleMd5}, remote=${mainBundle.md5}")
            // 主包需要更新，连同分包迁移一起处理
            OfflineH5Manager.updateMainBundleWithMigration(mainBundle, subBundles, offlineInfo, isReload)
        } else {
            OfflineH5Manager.log("主包无需更新，只处理分包")
            // 主包无需更新，只处理分包
            OfflineH5Manager.updateBundles(subBundles, offlineInfo, isReload)
        }
    } catch (e: Exception) {
        OfflineH5Manager.log("processBundleUpdates error: ${e.message}", isDebug = false)
        // A first failure retries once through processBundleUpdates with isReload set to true. A
        // failure during that retry reports false instead of retrying again.
        if (!isReload) {
            OfflineH5Manager.processBundleUpdates(offlineInfo, true)
        } else {
            OfflineH5Manager.onFinishTask?.invoke(false)
        }
    }
}
