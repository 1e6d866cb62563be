/*
 * A mutable Moshi-mapped record of a Long, two nullable Strings and an Int, under the keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class startliveRqe (
    @Json(name = "a")  var a: Long,
    @Json(name = "b")  var b: String?,
    @Json(name = "c")  var c: String?,
    @Json(name = "d")  var d: Int

)
