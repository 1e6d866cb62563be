/*
 * Moshi maps keys a to f here; time, gold and best are nullable vars that callers can set after
 * parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyRedPackageDetailsBean(
    @Json(name = "a")
    val a: Long,
    @Json(name = "b")
    val avatar: String,
    @Json(name = "c")
    val name: String,
    @Json(name = "d")
    var time: String?,
    @Json(name = "e")
    var gold: String?,
    @Json(name = "f")
    var best: Boolean?,
) {}
