package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Family chat page info for the family guide: the active items (b1) and the user's base info.
 */
data class FamilyImPageInfoData(
    @Json(name = "b1") val b1: MutableList<FamilyChatActiveData>?,
    val familyBaseInfo: FamilyBaseInfo?,
) {
    data class FamilyBaseInfo(
        val userHeadImg: String?,
        val userNickname: String?,
        val userSex: Int,
        val userAge: Int,
        val wealthLevel: Int,
        val charmLevel: Int,
    )
}
