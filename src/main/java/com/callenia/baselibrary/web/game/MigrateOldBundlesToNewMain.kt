/*
 * Copies sub-bundle directories from an old main-bundle root into a new root when a bundle's md5
 * matches in both, so unchanged content carries over. Any Exception thrown along the way is caught
 * and logged, so it does not reach the caller.
 */
package com.callenia.baselibrary.web.game

import java.io.File

suspend fun migrateOldBundlesToNewMain(oldMainPath: String, newBundles: List<BundleInfo>, newMainPath: String) {
    try {
        OfflineH5Manager.getLocalBundlesMd5()
        val oldMainDir = File(oldMainPath)
        if (!oldMainDir.exists()) {
            OfflineH5Manager.log("旧主包目录不存在，无需迁移")
            return
        }
        val oldBundlesInfo = OfflineH5Manager.getLocalBundlesInfo()
        newBundles.forEach { newBundle ->
            val oldInfo = oldBundlesInfo[newBundle.name]
            // 只迁移md5相同且存在的包
            if (oldInfo != null && oldInfo.md5 == newBundle.md5) {
                // Each path is resolved against its own root: the old record's path under
                // oldMainPath, and the new record's path under newMainPath.
                val oldDir = OfflineH5Manager.normalizePath(File(oldMainDir, oldInfo.path))
                val newDir = OfflineH5Manager.normalizePath(File(newMainPath, newBundle.path))
                // A matching record with no directory on disk is skipped silently. For example,
                // bundle a with md5 X in both maps but no folder on disk produces no copy and no
                // log line.
                if (oldDir.exists() && oldDir.isDirectory) {
                    newDir.parentFile?.mkdirs()
                    val success = OfflineH5Manager.copyDirectory(oldDir, newDir)
                    if (success) {
                        OfflineH5Manager.log("迁移分包成功: ${newBundle.name} from ${oldDir.absolutePath} to ${newDir.absolutePath}")
                    } else {
                        OfflineH5Manager.log("迁移分包失败: ${newBundle.name}", false)
                    }
                }
            }
        }
    } catch (e: Exception) {
        OfflineH5Manager.log("migrateOldBundlesToNewMain error: ${e.message}", isDebug = false)
    }
}
