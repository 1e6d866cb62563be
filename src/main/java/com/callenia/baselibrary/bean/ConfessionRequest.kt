/*
 * Moshi data class holding two Long values and one Int, under keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ConfessionRequest(
    @Json(name = "a") var a: Long,
    @Json(name = "b") var b: Long,
    @Json(name = "c") var c: Int) {
}
