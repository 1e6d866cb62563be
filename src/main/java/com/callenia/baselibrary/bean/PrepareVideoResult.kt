/*
 * Wraps one flag from JSON key "a" telling whether a video is ready.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PrepareVideoResult(
    @Json(name = "a") val ready: Boolean
)
