/*
 * Groups screen items by string key under the JSON field "a".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Screen(
    @Json(name = "a")
    val items: Map<String, ScreenItem>
)
