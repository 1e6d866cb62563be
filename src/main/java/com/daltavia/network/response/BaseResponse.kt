package com.daltavia.network.response

import com.google.gson.annotations.SerializedName

/**
 * The backend's JSON envelope for the coroutine API services ({"code", "msg", "data", ...}, as in
 * baselibrary's HttpResult), read by BaseRepository.executeHttp.
 */
class BaseResponse<T> {
    @SerializedName("code")
    val apiCode: Int = -1

    @SerializedName("msg")
    private val msg: String? = null

    @SerializedName("data")
    private val data: T? = null

    val apiMsg: String get() = msg.orEmpty()

    @Suppress("UNCHECKED_CAST")
    val apiData: T get() = data as T
}
