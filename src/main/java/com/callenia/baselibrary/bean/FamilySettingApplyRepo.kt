/*
 * Moshi model of one entry, read from the single-letter JSON keys a, b and c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilySettingApplyRepo(
    @Json(name = "a")
    val sortOrder: Int,
    @Json(name = "b")
    var title: String,
    @Json(name = "c")
    var content: String
)
