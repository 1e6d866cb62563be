/*
 * Moshi binds JSON key "icon" to a nullable string, so null is accepted.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class offUserInfobean(
    @Json(name = "icon") val icon: String?,
)
