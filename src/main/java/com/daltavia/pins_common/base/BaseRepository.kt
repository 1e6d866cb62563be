/*
 * Turns suspending network calls into HttpResult values, so callers get Success or Failure instead
 * of exceptions; cancellation is the one exception still thrown. executeHttp waits and retries
 * while the device is offline, then runs the block once. A successful response is checked against
 * the global config's success code, and thrown exceptions are mapped to an error code and message.
 * Both error paths notify the optional global responseErrorListener before returning Failure.
 */
package com.daltavia.pins_common.base

import android.net.ParseException

import com.daltavia.frame.utils.NetWorkStateUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.network.response.BaseResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import org.json.JSONException

import retrofit2.HttpException

/**
 * 数据仓库根类，处理协程异常问题
 */
abstract class BaseRepository {

    companion object {

        const val GENERAL_HTTP_ERROR_CODE = 1002

        const val TIMEOUT_ERROR_CODE = 1003

        const val CONNECT_ERROR_CODE = 1004

        const val PARAM_ERROR_CODE = 1005

        const val DATA_PARSE_ERROR_CODE = 1006
    }

    /**
     * 所有请求都在这里处理，统一try catch
     * @param defaultRetryCount 网络不可用时的重试次数
     */
    suspend fun <T> executeHttp(
        defaultRetryCount: Int = 3,
        defaultRetryCountInterval: Long = 1000,
        block: suspend () -> BaseResponse<T>
    ): HttpResult<T> {
        // The loop runs defaultRetryCount + 1 times; with the default of 3 that is indexes 0 to 3.
        // If the device is offline on indexes 0, 1 and 2, each pass calls checkNetworkAvailable
        // and waits 1000 ms. Offline again at index 3, the call returns CONNECT_ERROR_CODE after
        // about 3 s. Once online, the block runs a single time, and its failures are not retried.
        for (index in 0..defaultRetryCount) {
            if (NetWorkStateUtil.isNetworkConnected()) {
                return runCatching {
                    block.invoke()
                }.fold(
                    onSuccess = { it.handleHttpOk() },
                    onFailure = { it.handleHttpError() }
                )
            } else if (index < defaultRetryCount) {
                // 网络不可用 重连
                NetWorkStateUtil.checkNetworkAvailable()
            } else {
                // 网络断开直接返回
                return handleHttpError(CONNECT_ERROR_CODE, "网络已断开~")
            }
            // 延时后重连
            delay(defaultRetryCountInterval)
        }
        // Reached only when defaultRetryCount is negative, because the range is then empty.
        return handleHttpError(GENERAL_HTTP_ERROR_CODE, "未知错误~")
    }

    /**
     * 处理请求成功
     */
    private fun <T> BaseResponse<T>.handleHttpOk(): HttpResult<T> {
        // Only an apiCode equal to the configured success code gives Success. Any other code
        // becomes a Failure through handleApiError, even when apiData is present.
        if (apiCode == com.daltavia.pins_common.manager.GlobalAppConfigManager.appConfig.apiSuccessCode) {
            return HttpResult.Success(apiData, apiMsg)
        }
        return handleApiError(apiCode, apiMsg)
    }

    /**
     * 处理请求失败
     */
    private fun <T> Throwable.handleHttpError(): HttpResult<T> {
        // HttpException keeps its HTTP status as the error code. UnknownHostException shares
        // TIMEOUT_ERROR_CODE with socket timeouts, so the two can be told apart only by message.
        val (errorCode, errorMsg) = when (this) {
            is HttpException -> code() to convertStatusCode(code(), message())
            is ConnectException -> {/* 网络连接异常 */
                CONNECT_ERROR_CODE to "网络连接异常"
            }

            is UnknownHostException -> {/* 域名地址错误 */
                TIMEOUT_ERROR_CODE to "域名地址错误"
            }

            is SocketTimeoutException -> {/* 服务器响应超时 */
                TIMEOUT_ERROR_CODE to "服务器响应超时"
            }

            is JSONException, is ParseException -> {/* 数据解析错误 */
                DATA_PARSE_ERROR_CODE to "数据解析错误"
            }

            is IllegalArgumentException -> {/* 参数错误 */
                PARAM_ERROR_CODE to "参数错误"
            }

            is CancellationException -> {/* 协程被取消 */
                // runCatching also catches coroutine cancellation, so it is thrown again here.
                // This lets cancellation reach the caller instead of turning into a Failure.
                throw CancellationException()
            }

            else -> GENERAL_HTTP_ERROR_CODE to (message ?: "发生未知错误")
        }
        return handleHttpError(errorCode, errorMsg)
    }


    /**
     * 处理网络请求异常 局部处理
     */
    private fun <T> handleHttpError(code: Int, message: String): HttpResult<T> {
        // 全局处理
        com.daltavia.pins_common.manager.GlobalAppConfigManager.appConfig.responseErrorListener?.handleHttpError(
            code,
            message
        )

        // The global listener, if set, sees the same code and message before the local Failure is
        // returned.
        return HttpResult.Failure(code, message)
    }

    /**
     * 处理服务器错误 局部处理
     */
    private fun <T> handleApiError(code: Int, message: String): HttpResult<T> {
        // 全局处理
        com.daltavia.pins_common.manager.GlobalAppConfigManager.appConfig.responseErrorListener?.handleApiError(
            code,
            message
        )
        // Server-side codes go to the listener's handleApiError, kept apart from transport errors.
        return HttpResult.Failure(code, message)
    }

    /**
     * 处理状态码
     */
    private fun convertStatusCode(code: Int, default: String): String {
        // For example, 404 gives "请求地址不存在", while an unlisted status such as 401 keeps the
        // HttpException's own message().
        return when (code) {
            404 -> "请求地址不存在"
            403 -> "请求被服务器拒绝"
            307 -> "请求被重定向到其他页面"
            500 -> "服务器发生错误"
            502 -> "服务器开小差了"
            else -> default
        }
    }
}
