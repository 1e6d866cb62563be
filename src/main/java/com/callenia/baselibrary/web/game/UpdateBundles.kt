/*
 * Reconciles local sub-bundles with the remote list. Bundles whose md5 differs, or that are
 * missing locally, are queued for download. Local entries that the remote list no longer names
 * lose their directory and their record. With nothing to download, it saves the remote list and
 * the config and reports success. Otherwise downloadBundles receives the pruned local map and
 * finishes the work.
 */
package com.callenia.baselibrary.web.game

import java.io.File

suspend fun updateBundlesBody(bundles: List<BundleInfo>, offlineInfo: OfflineInfoEntity, isReload: Boolean) {
    try {
        // 获取本地分包信息和计算MD5
        val localBundlesInfo = OfflineH5Manager.getLocalBundlesInfo()
        val localMd5Map = localBundlesInfo.mapValues { it.value.md5 }
        val localRootDir = PackageInstallHelper.getLocalRes()
        // 需要更新的分包（md5不同的）
        val bundlesToUpdate = bundles.filter { bundle ->
            localMd5Map[bundle.name] != bundle.md5
        }
        // 需要删除的本地分包（服务器上不存在的）
        val remoteBundleNames = bundles.map { it.name }.toSet()
        val bundlesToDelete = localBundlesInfo.keys.filter { localBundleName ->
            localBundleName !in remoteBundleNames
        }
        OfflineH5Manager.log("需要更新的分包: ${bundlesToUpdate.size}, 需要删除的分包: ${bundlesToDelete.size}")
        // 删除本地多余的分包
        bundlesToDelete.forEach { bundleName ->
            localBundlesInfo[bundleName]?.let { bundleInfo ->
                val bundleDir = OfflineH5Manager.normalizePath(File(localRootDir, bundleInfo.path))
                if (bundleDir.exists()) {
                    ZipUtil.deleteDir(bundleDir)
                    OfflineH5Manager.log("删除分包: $bundleName")
                }
            }
            // The record is dropped even when no directory existed on disk.
            localBundlesInfo.remove(bundleName)
        }
        if (bundlesToUpdate.isNotEmpty()) {
            OfflineH5Manager.downloadBundles(bundlesToUpdate, localRootDir, localBundlesInfo, bundles, offlineInfo, isReload)
        } else {
            OfflineH5Manager.saveBundlesInfo(bundles)
            OfflineH5Manager.saveMMKVData(offlineInfo)
            OfflineH5Manager.onFinishTask?.invoke(true)
        }
    } catch (e: Exception) {
        OfflineH5Manager.log("updateBundles error: ${e.message}", isDebug = false)
        // As with the main flow, a failure retries once with isReload set to true, and a second
        // failure reports false.
        if (!isReload) {
            OfflineH5Manager.updateBundles(bundles, offlineInfo, true)
        } else {
            OfflineH5Manager.onFinishTask?.invoke(false)
        }
    }
}
