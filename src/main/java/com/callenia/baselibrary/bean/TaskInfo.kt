/*
 * Describes one task as Moshi reads it, with each constructor field bound to a one-letter JSON
 * key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only title and subtitle are nullable; goldText lives in the body, so equals, hashCode, toString
 * and copy ignore it.
 */
data class TaskInfo(
    @Json(name = "a")
    val id: Int,

    @Json(name = "b")
    val title: String?,

    @Json(name = "c")
    val subtitle: String?,

    @Json(name = "d")
    val iconUrl: String,

    @Json(name = "e")
    val status: Int,

    @Json(name = "f")
    val progress: Int,

    @Json(name = "g")
    val total: Int,

    @Json(name = "h")
    val actionUrl: String,

    @Json(name = "i")
    val rewardCount: Int,

    @Json(name = "j")
    val rewardType: Int,

    @Json(name = "k")
    val linkUrl: String,

    @Json(name = "l")
    val imageUrl: String,

    @Json(name = "m")
    val buttonText: String,

    @Json(name = "n")
    val description: String
) {
    // The reward label shown beside the task, sent under its own name.
    var goldText: String? = null
}
