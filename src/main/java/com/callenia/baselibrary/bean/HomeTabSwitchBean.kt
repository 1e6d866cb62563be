/*
 * Moshi maps the JSON key tabType to a single Int field.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HomeTabSwitchBean(
    @Json(name = "tabType") val tabType: Int
)
