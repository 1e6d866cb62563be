/*
 * Body of FamilyAtAllMsgData with a tip, an optional color and an optional key-to-JumpInfo map,
 * kept apart for the sender and for others; both tips are required.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyAtAllMsgBean(
    @Json(name = "otherColor")
    val otherColor: String?,
    @Json(name = "senderColor")
    val senderColor: String?,
    @Json(name = "senderTip")
    val senderTip: String,
    @Json(name = "otherTip")
    val otherTip: String,
    @Json(name = "senderJumpMap")
    val senderJumpMap: HashMap<String, JumpInfo>?,
    @Json(name = "otherJumpMap")
    val otherJumpMap: HashMap<String, JumpInfo>?,
)
