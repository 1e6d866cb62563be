/*
 * Holds the application Context and builds the offline cache paths from it. For example,
 * getLocalRes() gives "<files dir>/H5Cache/localRes/jg_game". It also unpacks bundle zips on the
 * IO dispatcher, with an optional MD5 check, and reports each step through log. init must run
 * before getLocalRoot or getLocalRes is used, because mContext is lateinit and reading it earlier
 * throws.
 */
package com.callenia.baselibrary.web.game

import android.annotation.SuppressLint
import android.content.Context
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MD5Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object PackageInstallHelper {

    private const val TAG = "offline===>"
    private const val CACHE_PATH_ROOT = "H5Cache"

    /**
     * This is set only by init and is read by getLocalRoot.
     */
    private lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context
    }

    /**
     * 获取本地资源路径
     * @param gameId 游戏ID
     */
    fun getLocalRes(gameId: String = "jg_game"): String {
        return "${getLocalRoot()}${File.separator}localRes${File.separator}$gameId"
    }

    fun getLocalRoot(): String {
        return "${ZipUtil.wantFilesPath(mContext, false)}${File.separator}${CACHE_PATH_ROOT}"
    }

    /**
     * 解压ZIP文件到指定目录
     * @param zipPath ZIP文件路径
     * @param targetDir 目标目录
     * @param originMd5 原始MD5，用于校验
     * @return 是否成功
     */
    suspend fun unZipToDir(
        zipPath: String,
        targetDir: String,
        originMd5: String? = null
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            val zipFile = File(zipPath)
            // A missing path or a directory gives false before any MD5 work is done.
            if (!zipFile.exists() || !zipFile.isFile) {
                log("zipFile is not exist or not a file: $zipPath", false)
                return@withContext false
            }

            // MD5 校验
            if (!originMd5.isNullOrBlank()) {
                val checkMd5 = MD5Utils.checkFileMD5(zipFile, originMd5)
                if (!checkMd5) {
                    log("md5 is not same, expected: $originMd5", false)
                    return@withContext false
                }
            } else {
                log("未提供MD5，跳过校验")
            }

            log("unZip start: $zipPath -> $targetDir")
            // The zip is deleted only after a successful unpack, and the result of delete is not
            // checked.
            if (ZipUtil.unZipFolder(zipFile.absolutePath, targetDir)) {
                log("unZip success")
                // 删除zip文件
                if (zipFile.exists()) {
                    zipFile.delete()
                    log("zip file deleted: $zipPath")
                }
                return@withContext true
            } else {
                log("unZip error", false)
                return@withContext false
            }
        } catch (e: Exception) {
            log("unZipToDir error: ${e.message}", false)
            return@withContext false
        }
    }

    /**
     * isOpenLog controls only local output, where isDebug chooses the debug or error level.
     * reportLog runs for every message either way.
     */
    fun log(msg: String, isDebug: Boolean = true) {
        if (ConfigValue.isOpenLog) {
            if (isDebug)
                LogUtil.d(TAG, msg)
            else
                LogUtil.e(TAG, msg)
        }
        LogUtil.reportLog(TAG, msg)
    }

    /**
     * 判断是否是游戏链接（gameType=1）
     */
    fun isGameUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // This returns true only when the gameType parameter is exactly "1", so "01" or a missing
        // parameter gives false.
        return AppUtils.getUrlParams(url, "gameType") == "1"
    }

    /**
     * 获取渠道值
     */
    fun getJgChannelValue(): String {
        // The same fixed value is returned every time, whatever the context or configuration.
        return "DALTAVIA"
    }
}
