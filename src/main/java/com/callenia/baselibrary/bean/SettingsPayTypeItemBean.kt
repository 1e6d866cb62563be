/*
 * Holds one pay-type entry that Moshi decodes, reading each property from a single-letter JSON
 * key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SettingsPayTypeItemBean(
    @param:Json(name = "a") var id: Int,
    @param:Json(name = "b") var name: String,
    @param:Json(name = "c") val desc: String,
    @param:Json(name = "d") val iconUrl: String,
)
