/*
 * Moshi model of a task info reply, in which only title is required and bag and rewardDes may be
 * null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TaskInfoResponds(
    @Json(name = "a")
    val title: String,
    @Json(name = "b")
    val bag: TaskInfoBag?,
    @Json(name = "d")
    val rewardDes: NewRewardTaskDes?
)
