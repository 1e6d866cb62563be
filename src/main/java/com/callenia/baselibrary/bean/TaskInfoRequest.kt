/*
 * Moshi request body that pairs a task id with its type, under keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TaskInfoRequest(
    @Json(name = "a")
    val taskId: Long,
    @Json(name = "b")
    val taskType: Int
)
