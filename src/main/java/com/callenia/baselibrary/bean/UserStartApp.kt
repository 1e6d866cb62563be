/*
 * Holds one day's app start figures under the Moshi keys a to d; every field is var, so a held
 * instance can be updated in place.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class UserStartApp(
    @Json(name = "a") var autoStart: Boolean, /* 当日是否自动启动 */
    @Json(name = "b") var startCount: Int, /* 当日累积启动次数 */
    @Json(name = "c") var lastStartDay: Int, /* 上次启动日期 */
    @Json(name = "d") var duration: Int /* 当日累积启动时长 */

)
