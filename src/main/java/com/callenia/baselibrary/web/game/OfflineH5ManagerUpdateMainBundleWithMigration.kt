/*
 * Installs a new main bundle and keeps the previous one as a fallback. The zip is downloaded and
 * checked, then unpacked into a "_temp" sibling folder. The live folder is moved to "_old", old
 * mini bundles are migrated into the temp folder, and the temp folder is moved into place. Only
 * after this swap succeeds is the MD5 stored and updateBundles run. A failure on the first pass
 * calls updateMainBundleWithMigration again with isReload set to true; a failure on that pass
 * reports onFinishTask(false).
 */
package com.callenia.baselibrary.web.game

import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun OfflineH5Manager.updateMainBundleWithMigrationBody(
    mainBundle: BundleInfo,
    isReload: Boolean,
    newBundles: List<BundleInfo>,
    offlineInfo: OfflineInfoEntity
) {
    try {
        val localPath: String = PackageInstallHelper.getLocalRes()
        val tempPath: String = "${localPath}_temp"
        val oldPath: String = "${localPath}_old"

        log("开始下载主包: ${mainBundle.url}")

        // 下载主包
        val mainZipPath: String? = downloadBundle(mainBundle, "mainBundle.zip")
        // A null path means the download failed.
        if (mainZipPath == null) {
            log("主包下载失败", false)
            if (!isReload) {
                updateMainBundleWithMigration(mainBundle, newBundles, offlineInfo, true)
            } else {
                onFinishTask?.invoke(false)
            }
            return
        }

        // 解压主包到临时目录
        val unzipSuccess: Boolean = PackageInstallHelper.unZipToDir(mainZipPath, tempPath, mainBundle.md5)
        if (!unzipSuccess) {
            log("主包解压失败", false)
            if (!isReload) {
                updateMainBundleWithMigration(mainBundle, newBundles, offlineInfo, true)
            } else {
                onFinishTask?.invoke(false)
            }
            return
        }

        // 备份旧主包
        val oldDir = File(localPath)
        if (oldDir.exists()) {
            val oldBackupDir = File(oldPath)
            if (oldBackupDir.exists()) {
                ZipUtil.deleteDir(oldBackupDir)
            }
            // A failed rename throws here, and the catch below handles it with the same first-pass
            // or reload logic as the other failures.
            if (!oldDir.renameTo(oldBackupDir)) {
                throw IOException("备份旧主包目录失败")
            }
            log("已备份旧主包目录")
        }

        // 迁移旧迷你包到新主包
        migrateOldBundlesToNewMain(oldPath, tempPath, newBundles)

        // 替换主包
        val tempDir = File(tempPath)
        val newDir = File(localPath)
        if (tempDir.exists()) {
            if (newDir.exists()) {
                ZipUtil.deleteDir(newDir)
            }
            // If tempPath is missing or cannot be moved, the backup is put back at localPath
            // and the update fails.
            if (!tempDir.renameTo(newDir)) {
                File(oldPath).renameTo(newDir)
                throw IOException("主包替换失败")
            }
            log("主包更新完成")
        } else {
            File(oldPath).renameTo(newDir)
            throw IOException("主包临时目录不存在")
        }

        // 删除旧备份
        val oldBackupDir = File(oldPath)
        if (oldBackupDir.exists()) {
            ZipUtil.deleteDir(oldBackupDir)
        }

        // 保存主包MD5
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, mainBundle.md5)

        // 处理迷你包更新
        updateBundles(newBundles, offlineInfo, isReload)

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log("updateMainBundleWithMigration error: ${e.message}", false)
        if (!isReload) {
            updateMainBundleWithMigration(mainBundle, newBundles, offlineInfo, true)
        } else {
            onFinishTask?.invoke(false)
        }
    }
}
