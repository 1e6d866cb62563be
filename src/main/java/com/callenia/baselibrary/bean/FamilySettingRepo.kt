/*
 * Moshi model of one family setting, read from the single-letter JSON keys a through o. Three
 * nullable lists hold FamilySettingApplyRepo entries, and selected, maxCount and members are var
 * so they can be changed after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The lists are mutable but nullable, so callers must check for null before reading, adding or
 * removing entries.
 */
data class FamilySettingRepo(
    @Json(name = "a")
    val id: Int,
    @Json(name = "b")
    val name: String?,
    @Json(name = "c")
    val description: String?,
    @Json(name = "d")
    val enabled: Boolean,
    @Json(name = "e")
    val limit: Int,
    @Json(name = "f")
    val tag: String?,
    @Json(name = "g")
    var selected: Boolean,
    @Json(name = "h")
    var maxCount: Int?,
    @Json(name = "i")
    var members: MutableList<FamilySettingApplyRepo>?,
    @Json(name = "j")
    val footer: String?,
    @Json(name = "k")
    val approvedList: MutableList<FamilySettingApplyRepo>?,
    @Json(name = "l")
    val pendingList: MutableList<FamilySettingApplyRepo>?,
    @Json(name = "m")
    val remark: String?,
    @Json(name = "n")
    val visible: Boolean,
    @Json(name = "o")
    val locked: Boolean,
)
