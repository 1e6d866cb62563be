/*
 * Request body sending a user id under key "a" and a chest type string under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DrawFamilyChestRewardReq(
    @Json(name = "a")
    val userId: Long,
    @Json(name = "b")
    val chestType: String
)
