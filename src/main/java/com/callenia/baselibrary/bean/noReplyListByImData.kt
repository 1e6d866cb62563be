/*
 * Moshi binds JSON key "a" to a non-null string list.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class noReplyListByImData(
    @Json(name = "a") val a: List<String>
)
