/*
 * Describes one task decoded by Moshi from single-letter JSON keys: its id, reward, required and
 * finished counts, and the title and description text.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

data class IncomeDiamondTaskItem(
    @Json(name = "a")
    val taskId: Int,
    @Json(name = "b")
    val rewardCount: Int,
    @Json(name = "c")
    val needCount: Int,
    @Json(name = "d")
    val finishedCount: Int,
    @Json(name = "e")
    val title: String,
    @Json(name = "f")
    val description: String,
    override val itemType: Int = 1,
) : MultiItemEntity
