/*
 * Moshi maps a JSON object onto these nine mutable properties; each @Json key repeats its property
 * name, so renaming a property keeps its JSON key.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class familyTogetherBean(
    @Json(name = "level") var level: Int,
    @Json(name = "levelIcon") var levelIcon: String,
    @Json(name = "userName") var userName: String,
    @Json(name = "userNameBgColor") var userNameBgColor: String,
    @Json(name = "relationImg") var relationImg: String,
    @Json(name = "userNameColor") var userNameColor: String,
    @Json(name = "targetId") var targetId: Long,
    @Json(name = "jumpUrl") var jumpUrl: String,
    @Json(name = "otherJumpUrl") var otherJumpUrl: String,
)
