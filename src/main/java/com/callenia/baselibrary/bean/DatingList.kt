/*
 * Page of DatingInfo profiles decoded from keys "a" to "c"; items may be null, so callers must
 * handle a missing list.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class DatingList(
    @Json(name = "a")
    val items: List<DatingInfo>?,
    @Json(name = "b")
    val total: Int,
    @Json(name = "c")
    val pageNum: Int
) : Serializable
