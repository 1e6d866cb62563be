/*
 * Downloads and unzips each bundle in turn, recording success per name and adding unzipped bundles
 * to localBundlesInfo. Full success saves allBundles and offlineInfo, then calls
 * onFinishTask(true). On the first pass (isReload false), failures or an exception lead to one
 * downloadBundles call with isReload true. That call covers only the failed bundles, or the whole
 * list after an exception; on that pass, failure calls onFinishTask(false).
 */
package com.callenia.baselibrary.web.game

import java.io.File

/**
 * downloadBundles 方法的实现体
 */
suspend fun OfflineH5Manager.downloadBundlesBody(
    bundles: List<BundleInfo>,
    mainResPath: String,
    localBundlesInfo: MutableMap<String, BundleInfo>,
    allBundles: List<BundleInfo>,
    offlineInfo: OfflineInfoEntity,
    isReload: Boolean,
) {
    try {
        // Keyed by bundle name, so duplicate names in bundles collapse into one entry holding the
        // last result.
        val results = mutableMapOf<String, Boolean>()
        bundles.forEach { bundle ->
            val zipPath = downloadBundle(bundle, "${bundle.name}.zip")
            if (zipPath != null) {
                val targetPath = normalizePath(File(mainResPath, bundle.path)).absolutePath
                val success = PackageInstallHelper.unZipToDir(zipPath, targetPath,bundle.md5)
                results[bundle.name] = success
                if (success) {
                    localBundlesInfo[bundle.name] = bundle
                    log("分包下载并解压成功: ${bundle.name}")
                } else {
                    log("分包解压失败: ${bundle.name}", false)
                }
            } else {
                results[bundle.name] = false
                log("分包下载失败: ${bundle.name}", false)
            }
        }

        // all() on an empty map is true, so an empty bundles list is saved and reported as
        // success.
        val allSuccess = results.values.all { it }
        if (allSuccess) {
            saveBundlesInfo(allBundles)
            saveMMKVData(offlineInfo)
            onFinishTask?.invoke(true)
        } else {
            if (!isReload) {
                val failedBundles = bundles.filter { results[it.name] == false }
                if (failedBundles.isNotEmpty()) {
                    downloadBundles(failedBundles, mainResPath, localBundlesInfo, allBundles, offlineInfo, true)
                }
            } else {
                onFinishTask?.invoke(false)
            }
        }
    } catch (e: Exception) {
        log("downloadBundles error: ${e.message}", false)
        if (!isReload) {
            downloadBundles(bundles, mainResPath, localBundlesInfo, allBundles, offlineInfo, true)
        } else {
            onFinishTask?.invoke(false)
        }
    }
}
