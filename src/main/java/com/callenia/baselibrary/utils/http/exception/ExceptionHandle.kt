/*
 * Maps a failed request's throwable to a display message and an ErrorStatus code, keeps both in
 * companion fields, posts them as a NetWorkErrorEve and returns the message. The fields are shared
 * by every caller and overwritten on each call, so they hold the result of the latest call only.
 */
package com.callenia.baselibrary.utils.http.exception

import com.callenia.baselibrary.event.NetWorkErrorEve
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

class ExceptionHandle {

    companion object {

        const val TAG = "请求异常"
        var errorCode: Int = ErrorStatus.UNKNOWN_ERROR
        var errorMsg: String = "请求失败，请稍后重试"

        /**
         * code is not interpreted here; it only travels in the posted event, so subscribers see
         * the caller's code rather than errorCode.
         */
        fun handleException(e: Throwable,code: Int): String {

            e.printStackTrace()
            // Branches are tested top to bottom and the first match wins; subclasses such as
            // NumberFormatException land in the IllegalArgumentException branch.
            when (e) {
                is SocketTimeoutException -> {
                    LogUtil.d(TAG, "网络连接异常: ${e.message}")
                    errorMsg = "网络连接异常"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is ConnectException -> {
                    LogUtil.d(TAG, "网络连接异常: ${e.message}")
                    errorMsg = "网络连接异常"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is JsonParseException,
                is JSONException,
                is ParseException -> {
                    LogUtil.e(TAG, "数据解析异常: ${e.message}")
                    errorMsg = "数据解析异常"
                    errorCode = ErrorStatus.SERVER_ERROR
                }
                is ApiException -> {
                    // The exception's own message is shown as is; a null message yields the text
                    // "null".
                    errorMsg = e.message.toString()
                    errorCode = ErrorStatus.SERVER_ERROR
                }
                is UnknownHostException -> {
                    LogUtil.d(TAG, "网络连接异常: ${e.message}")
                    errorMsg = "网络连接异常"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is IllegalArgumentException -> {
                    errorMsg = "参数错误"
                    errorCode = ErrorStatus.SERVER_ERROR
                }
                else -> {
                    try {
                        LogUtil.d(TAG, "错误: ${e.message}")
                    } catch (ex: Exception) {
                        LogUtil.d(TAG, "未知错误Debug调试 ")
                    }
                    errorMsg = "网络异常，请稍后重试"
                    errorCode = ErrorStatus.UNKNOWN_ERROR
                }
            }
            EventBus.getDefault().post(NetWorkErrorEve(code,errorMsg))
            return errorMsg
        }


    }
}
