/*
 * A request outcome: data plus tip message, or error code plus message.
 */
package com.daltavia.network.core

/**
 * 内容：通用的请求结果
 */
sealed interface HttpResult<out T> {
    data class Success<out T>(val data: T, val tipsMsg: String) : HttpResult<T>
    data class Failure(val errorCode: Int, val errorMsg: String) : HttpResult<Nothing>
}
