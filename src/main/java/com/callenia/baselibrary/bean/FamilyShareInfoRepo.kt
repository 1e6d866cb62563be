/*
 * Moshi model of share data: a shared flag, optional title, content and URL, and an optional
 * nested FamilyShareObj.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyShareInfoRepo(
    @Json(name = "a")
    val shared: Boolean,
    @Json(name = "b")
    val shareTitle: String?,
    @Json(name = "c")
    val shareContent: String?,
    @Json(name = "d")
    val shareObj: FamilyShareObj?,
    @Json(name = "e")
    val shareUrl: String?,
)
