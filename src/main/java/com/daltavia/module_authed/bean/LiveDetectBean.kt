/*
 * Moshi reply model for the recheck endpoint; detectResult reads key a.
 */
package com.daltavia.module_authed.bean

import com.squareup.moshi.Json

data class LiveDetectBean (
    @Json(name = "a")
    val detectResult: String,
)
