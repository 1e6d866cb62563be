/*
 * Sets up Tencent Mars xlog to write log files, encrypted with a public key, into app-specific
 * external storage, and uploads the files of recent days to object storage through UploadUtils.
 * initXLog must run before logging writes files under logPath. loadLogFileUpload picks the files
 * whose names contain one of the requested yyyyMMdd dates and starts one background upload for
 * each. The shared fileSize counter links the separate upload callbacks, so the success toast
 * appears only once every picked file has been uploaded. closeXLog closes the appender.
 */
package zyxd.fish.live.utils.log

import android.text.TextUtils
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.callenia.baselibrary.extras.doOnNewThread
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.daltavia.frame.utils.ActivityUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

object XLogManager {
    const val TAG = "XLogManager"

    /**
     * Passed to Xlog.open as the public key used to encrypt the log files.
     */
    private const val logPubKey =
        "4663a5e7073807bbb90a447e3d59d642140f3fdc33f42078ba72462b8c2227b0"
    /**
     * The lazy value is read as soon as the object initializes, because logPath and cachePath
     * below are eager, so the application must already be available. If there is no external files
     * dir, the root is empty and the paths become "/zyxd/log" and "/xlog".
     */
    private val logRootPath: String by lazy {
        ZyBaseAgent.getApplication().getExternalFilesDir(null)?.absolutePath ?: ""
    }
    private val logPath: String = "${logRootPath}/zyxd/log"
    private val cachePath: String = "${logRootPath}/xlog"
    private const val logNamePrefix = "zyxd"

    /**
     * Counts picked files still waiting for a successful upload. Each loadLogFile run sets it
     * again.
     */
    internal var fileSize = 0

    private val logDateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE) }

    /**
     * 初始化 xlog
     */
    fun initXLog() {
        if (!ConfigValue.useTencentXLog) return
        Log.setLogImp(Xlog())
        // cachePath is the cache directory and logPath the final log directory. File names start
        // with logNamePrefix, which is how loadLogFile later finds them by date.
        Xlog.open(true, 2, 0, cachePath, logPath, logNamePrefix, logPubKey)
        // Console output is turned off, so xlog writes to the files only.
        Log.setConsoleLogOpen(false)
    }

    /**
     * @param day 获取 xlog 日志的天数（从今天往前），小于 0 时不匹配任何日志
     * @param isFirst true：启动之后第一次调用，若有上报标记会额外上报一次
     * @param msg 全部上传成功后提示的文字，为空时不提示
     */
    fun loadLogFileUpload(day: Int, isFirst: Boolean = true, msg: String = "") {
        // On the first call with the cached report flag set, loadLogFile runs twice and the flag
        // is cleared, so later first calls run it only once.
        if (isFirst) {
            if (CacheData.reportLogData) {
                loadLogFile(day, msg)
                CacheData.reportLogData = false
            }
            loadLogFile(day, msg)
        } else {
            loadLogFile(day, msg)
        }
    }

    private fun loadLogFile(day: Int, msg: String = "") {
        val logDir = File(logPath)
        if (logDir.isDirectory && logDir.exists()) {
            val dates = getDateList(day)
            val logFile = logDir.listFiles()
            logFile?.apply {
                // The files whose names carry one of the requested days are the ones uploaded.
                val picked = logFile.filter { f -> dates.any { d -> f.name.contains(d) } }
                // Set before the empty check so every upload callback decrements from the count
                // of files matching the requested days.
                fileSize = picked.size
                if (logFile.size == 0) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast("没有找到可以上报的日志")
                    }
                    return
                }
                picked.forEach { uploadLogFile(it, msg) }
                if (!TextUtils.isEmpty(msg) && picked.isEmpty()) {
                    ToastUtil.showToast("没有找到可以上报的日志")
                }
            }
        } else {
            // A missing log directory produces a toast only when the caller asked for feedback
            // through msg.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast("没有找到可以上报的日志")
            }
        }
    }

    /**
     * Walks back from today one day at a time. For example, days = 2 gives three strings: today,
     * yesterday and the day before. Any negative value gives an empty list, so no file matches.
     */
    private fun getDateList(days: Int): List<String> {
        // Uses the same Chinese-locale format as the upload folder; both are numeric yyyyMMdd.
        val format = SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE)
        val calendar = Calendar.getInstance()
        val list = ArrayList<String>()
        if (days >= 0) {
            repeat(days + 1) {
                val date = format.format(calendar.time)
                list.add(date)
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            }
        }
        return list
    }

    /**
     * @param file 需要上传的文件
     * @param msg 上传完成后提示的信息
     */
    private fun uploadLogFile(file: File, msg: String = "") {
        doOnNewThread {
            try {
                // If there is no top activity, or it is finishing, the upload is skipped without
                // calling the listener, so fileSize stays above 0 for that run.
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.let { activity ->
                    if (AppUtils.isPageFinish(activity)) {
                        return@doOnNewThread
                    }

                    // The folder date is the day of the upload, not the day in the file name, so
                    // files from several days end up in one folder.
                    val nowFormat = AppUtils.getNowString(logDateFormat)
                    val subPath = "client/log/${nowFormat}/${CacheData.mUserId}/"
                    val listener = object : UploadListener {
                        override fun uploadSuccess(fileName: String, fileType: Int) {
                            // fileSize counts the files picked for upload, so it only reaches 0
                            // when all of them succeed; a failure never decrements it and the
                            // success toast is then skipped.
                            fileSize--
                            LogUtil.d(TAG, "当前的文件大小上传的size:$fileSize")
                            // The URL is built from the source domain, the folder path and
                            // "userId_fileName", and it is only written to the log.
                            val url = DataUtil.getSourceDomain(topActivity) + subPath +
                                    "${CacheData.mUserId}" + "_" + fileName
                            LogUtil.d(TAG, "上传日志文件成功fileName：$fileName  logUrl：${url}")
                            // Records when the last successful upload happened.
                            MMKVCommonUtils.putLong(
                                MMKVCommonKey.REPORT_LOG_TIME,
                                System.currentTimeMillis()
                            )

                            if (!TextUtils.isEmpty(msg) && fileSize == 0) {
                                ToastUtil.showToast(msg)
                            }
                        }

                        // A failure leaves fileSize unchanged and shows one toast for each failed
                        // file when msg is set.
                        override fun uploadFail(errMsg: String) {
                            LogUtil.w(TAG, "上传日志文件失败：${file.name} errMsg：${errMsg}")
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.showToast("上传失败")
                            }
                        }

                        override fun uploadProgress(uploadSize: Long, totalSize: Long) {
                            LogUtil.w(TAG, "上传日志文件进度：${totalSize} errMsg：${uploadSize}")
                        }
                    }
                    LogUtil.e(TAG, "开始上传日志文件：${file.name}")

                    val metaData = ObjectMetadata()
                    //false：允许覆盖同名文件
                    metaData.setHeader("x-oss-forbid-overwrite", "false")

                    UploadUtils.upload(
                        subPath, file.name,
                        file.absolutePath, 3, listener, topActivity,
                        CacheData.mUserId, metaData
                    )
                }
            } catch (e: Exception) {
                // Any exception on the worker thread is logged here instead of escaping. fileSize
                // is not decremented for this file.
                LogUtil.e(TAG, "上传日志发生异常：${file.name} Exception：${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Closes the appender opened by initXLog.
     */
    fun closeXLog() {
        Log.appenderClose()
    }
}
