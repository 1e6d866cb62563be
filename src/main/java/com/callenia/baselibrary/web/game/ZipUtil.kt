/*
 * Works with app-private storage and zip archives: it picks a base files directory, deletes
 * directory trees, and extracts archives. unZipFolder extracts into a freshly emptied folder and
 * returns false on failure, while unzip writes over existing content and throws. unZipFolder uses
 * deleteDir to clear its target first. Every failure path reports through log, which prints
 * nothing unless ConfigValue.isOpenLog is on.
 */
package com.callenia.baselibrary.web.game

import android.content.Context
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtil {

    private const val TAG = "offline===>ZipUtil"

    fun wantFilesPath(context: Context, external: Boolean): String {
        return if (external) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the internal
            // files directory is the fallback.
            context.getExternalFilesDir(null)?.absolutePath
                ?: context.filesDir.absolutePath
        } else {
            context.filesDir.absolutePath
        }
    }

    fun deleteDir(file: File): Boolean {
        return try {
            if (!file.exists()) return true

            if (file.isFile) {
                return file.delete()
            }

            if (file.isDirectory) {
                // Children are removed depth-first, and the walk stops at the first child that
                // cannot be deleted. A null listFiles result is treated as having no children, so
                // the final delete then decides the result.
                val children = file.listFiles()
                if (children != null) {
                    for (child in children) {
                        if (!deleteDir(child)) return false
                    }
                }
            }

            file.delete()
        } catch (e: Exception) {
            log("deleteDir error: ${e.message}",false)
            false
        }
    }

    fun deleteDir(path: String): Boolean {
        return deleteDir(File(path))
    }

    fun unZipFolder(zipPath: String, targetDir: String): Boolean {
        return try {
            val zipFile = File(zipPath)
            if (!zipFile.exists() || !zipFile.isFile) {
                log("zip file not exists: $zipPath",false)
                return false
            }

            val targetFolder = File(targetDir)
            if (targetFolder.exists()) {
                deleteDir(targetFolder) // 避免旧文件残留
            }

            // This also catches a failed clear on the line above: if deleteDir left the folder in
            // place, mkdirs returns false and extraction stops.
            if (!targetFolder.mkdirs()) {
                log("create target dir failed: $targetDir",false)
                return false
            }

            ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
                var entry: ZipEntry? = zipIn.nextEntry
                while (entry != null) {

                    val outFile = File(targetFolder, entry.name)

                    // 跳过指向解压目录之外的条目
                    if (!outFile.canonicalPath.startsWith(targetFolder.canonicalPath + File.separator)) {
                        log("illegal zip entry: ${entry.name}",false)
                        entry = zipIn.nextEntry
                        continue
                    }

                    if (entry.isDirectory) {
                        // A failed mkdirs is only logged and extraction continues. This includes
                        // the case where an earlier file entry already created this directory.
                        if (!outFile.mkdirs()) {
                            log("create dir failed: ${outFile.absolutePath}",false)
                        }
                    } else {
                        // Parents are created here too because an archive may list a file without
                        // a preceding directory entry.
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { out ->
                            zipIn.copyTo(out)
                        }
                    }

                    entry = zipIn.nextEntry
                }
            }

            log("unzip success: $zipPath -> $targetDir")
            true
        } catch (e: Exception) {
            log("unZipFolder error: ${e.message}",false)
            false
        }
    }

    /** Extracts zip into dir over what is there (dir is not emptied); throws when it fails. */
    fun unzip(zip: File, dir: File) {
        ZipUtils.unzipFile(zip, dir) ?: throw java.io.IOException("unzip failed: $zip")
    }

    fun log(msg: String, isDebug: Boolean = true) {
        if (!ConfigValue.isOpenLog) {
            return
        }
        if (isDebug) {
            LogUtil.d(TAG, msg)
        } else {
            LogUtil.e(TAG, msg)
        }
    }
}
