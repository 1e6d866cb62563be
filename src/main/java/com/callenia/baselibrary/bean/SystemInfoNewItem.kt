/*
 * Binds a Long id to one SystemMsg, mapped to JSON keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemInfoNewItem(
    @Json(name = "a") var id: Long,
    @Json(name = "b") var msg: SystemMsg
)
