package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Holds an access key ID, policy and signature, read from JSON keys a, b and c.
 */
data class OssRespond(
    @Json(name = "a") val accessKeyId: String,
    @Json(name = "b") val policy: String,
    @Json(name = "c") val signature: String
)
