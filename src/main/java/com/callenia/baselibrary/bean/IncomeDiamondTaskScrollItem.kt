/*
 * Carries one scrolling entry, a user name and reward text, read by Moshi from keys a and b.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

/**
 * Unlike the task beans, itemType has no default, so every caller must supply it.
 */
data class IncomeDiamondTaskScrollItem(
    @Json(name = "a")
    val userName: String,
    @Json(name = "b")
    val rewardText: String,
    override val itemType: Int
) : MultiItemEntity
