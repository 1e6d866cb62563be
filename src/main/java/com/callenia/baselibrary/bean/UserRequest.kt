/*
 * Carries a room id, a user id and a request type under the Moshi keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserRequest(
    @Json(name = "a") val roomId: Long,
    @Json(name = "b") val userId: Long,
    @Json(name = "c") val requestType: Int,// 0:接受 1:拒绝 创建房间 只接受
)
