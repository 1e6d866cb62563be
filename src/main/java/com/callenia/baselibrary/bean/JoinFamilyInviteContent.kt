/*
 * Family invite content whose JSON keys match the property names; every field is a nullable var,
 * so callers may fill it in or overwrite it after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class JoinFamilyInviteContent(
    @Json(name = "familyId")
    var familyId: Long?,
    @Json(name = "familyIdStr")
    var familyIdStr: String?,
    @Json(name = "coverUrl")
    var coverUrl: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "desc")
    var desc: String?,
    @Json(name = "bottomText")
    var bottomText: String?,
)
