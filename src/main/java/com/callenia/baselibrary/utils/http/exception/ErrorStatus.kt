/*
 * Holds integer codes for request outcomes; @JvmField exposes each as a static field that Java
 * callers read without getters.
 */
package com.callenia.baselibrary.utils.http.exception

object ErrorStatus {
    /**
     * 请求成功
     */
    @JvmField
    val SUCCESS = 0
    /**
     * 未知错误
     */
    @JvmField
    val UNKNOWN_ERROR = 1002
    /**
     * 服务器错误
     */
    @JvmField
    val SERVER_ERROR = 1003
    /**
     * 网络错误
     */
    @JvmField
    val NETWORK_ERROR = 1004
    /**
     * API解析错误
     */
    @JvmField
    val API_ERROR = 1005
}
