/*
 * Process-wide front end for TouTiaoAttributionDiagnostics that stores the trace in MMKV, so it
 * persists across launches. begin starts a new trace and record appends nodes. reportOnce appends
 * a home-check node and, for the first failed send only, sends the trace as a conversion log and
 * uploads log files, since the reported flag is also kept in MMKV.
 */
package zyxd.fish.live.manager

import com.callenia.baselibrary.utils.LogUtil
import com.tencent.mars.xlog.Log
import com.daltavia.frame.utils.MMKVUtils
import zyxd.fish.live.utils.log.XLogManager

internal object TouTiaoAttributionDiagnosticReporter {
    private val diagnostics = TouTiaoAttributionDiagnostics(
        storage = object : TouTiaoDiagnosticStorage {
            override fun getString(key: String, defaultValue: String): String =
                MMKVUtils.getString(key, defaultValue)

            override fun putString(key: String, value: String) {
                MMKVUtils.putString(key, value)
            }

            override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
                MMKVUtils.getBoolean(key, defaultValue)

            override fun putBoolean(key: String, value: Boolean) {
                MMKVUtils.putBoolean(key, value)
            }
        }
    )

    fun begin(node: String, detail: String) {
        diagnostics.beginTrace(node, detail)
    }

    fun record(node: String, detail: String = "") {
        diagnostics.record(node, detail)
    }

    /**
     * 仅在事件发送失败且尚未上报过时，上报一次诊断轨迹并上传日志。
     */
    fun reportOnce(initSuccess: Boolean, eventSendSuccess: Boolean) {
        // An empty trace means begin and record never ran; returning here also stops the
        // home-check node from starting a trace on its own.
        if (diagnostics.currentTrace().isEmpty()) {
            return
        }
        diagnostics.recordHomeCheck(
            initSuccess = initSuccess,
            eventSendSuccess = eventSendSuccess
        )
        // takeFailureReport returns null on success or once already reported, so the upload below
        // happens only for the first failure.
        diagnostics.takeFailureReport(eventSendSuccess)?.let { report ->
            LogUtil.reportConversionLog("toutiao_guiyin", report)
            // Flushing the xlog appender first puts buffered lines into the files being uploaded.
            Log.appenderFlush()
            XLogManager.loadLogFileUpload(0, false)
        }
    }
}
