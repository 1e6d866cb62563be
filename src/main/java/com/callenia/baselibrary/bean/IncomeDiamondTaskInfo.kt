/*
 * Holds a decoded payload of a total, a progress value and two optional lists of task and scroll
 * entries, read by Moshi from single-letter keys.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

/**
 * Both lists are nullable, so a response may leave them out.
 */
data class IncomeDiamondTaskInfo(
    @Json(name = "a")
    var total: Int,
    @Json(name = "b")
    val taskList: List<IncomeDiamondTaskItem>?,
    @Json(name = "c")
    val scrollList: List<IncomeDiamondTaskScrollItem>?,
    @Json(name = "d")
    var progress: Int,
    override val itemType: Int = 1,
) : MultiItemEntity
