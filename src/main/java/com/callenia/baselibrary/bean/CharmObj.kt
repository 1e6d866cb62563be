/*
 * Moshi model for a named charm option with visibility and checked flags.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CharmObj(
    @Json(name = "a") val visible: Boolean,
    @Json(name = "b") val name: String,
    @Json(name = "c") val checked: Boolean
)
