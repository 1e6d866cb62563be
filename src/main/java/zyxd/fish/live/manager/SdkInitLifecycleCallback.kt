/*
 * Relays the attribution SDK's lifecycle callbacks into the shared initState, a diagnostic record
 * and a log line. Init success, init failure and a successful event send each mark initState.
 * Event send failures and other errors are only recorded and logged, and leave initState
 * untouched.
 */
package zyxd.fish.live.manager

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import com.callenia.baselibrary.utils.LogUtil

internal class SdkInitLifecycleCallback : BDConvertLifecycleCallback {
    override fun onInitSuccess() {
        InitSdkPlatTouTiaoGuiYin.initState.markSuccess()
        TouTiaoAttributionDiagnosticReporter.record("sdk_init_success")
        LogUtil.d("InitTouTiaoGuiYin", "头条归因初始化成功")
    }

    /**
     * Diagnostics get only the error message, or empty text when the error or its message is null,
     * while the log gets the full stack trace.
     */
    override fun onInitFailure(code: Int, error: Throwable?) {
        InitSdkPlatTouTiaoGuiYin.initState.markFailure()
        TouTiaoAttributionDiagnosticReporter.record("sdk_init_failure", "reason=$code,error=${error?.message.orEmpty()}")
        LogUtil.e("InitTouTiaoGuiYin", "头条归因初始化失败，code=$code, error=${error?.stackTraceToString()}")
    }

    override fun onEventSendSuccess(eventName: String, requestId: String) {
        InitSdkPlatTouTiaoGuiYin.initState.markEventSendSuccess()
        TouTiaoAttributionDiagnosticReporter.record("event_send_success", "eventName=$eventName,requestId=$requestId")
        LogUtil.d("InitTouTiaoGuiYin", "头条归因事件发送成功，eventName=$eventName, requestId=$requestId")
    }

    override fun onEventSendFailure(eventName: String, reason: Int, requestId: String, error: Throwable?) {
        TouTiaoAttributionDiagnosticReporter.record("event_send_failure", "eventName=$eventName,reason=$reason,requestId=$requestId,error=${error?.message.orEmpty()}")
        LogUtil.e("InitTouTiaoGuiYin", "头条归因事件发送失败，eventName=$eventName, reason=$reason, requestId=$requestId, error=${error?.stackTraceToString()}")
    }

    override fun onOtherError(code: Int, error: Throwable?) {
        // The code is written under the key message in both the record and the log.
        TouTiaoAttributionDiagnosticReporter.record("sdk_other_error", "message=$code,error=${error?.message.orEmpty()}")
        LogUtil.e("InitTouTiaoGuiYin", "头条归因其他错误，message=$code, error=${error?.stackTraceToString()}")
    }
}
