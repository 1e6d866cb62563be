/*
 * Holds an IntArray of ids, a name, a time and an extra string under keys a to d; the generated
 * equals compares the IntArray by reference.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SystemMsgResponse(
    @Json(name = "a") val ids: IntArray,
    @Json(name = "b") val name: String,
    @Json(name = "c") val time: Long,
    @Json(name = "d") val extra: String
)
