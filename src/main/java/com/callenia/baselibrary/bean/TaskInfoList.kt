/*
 * Groups TaskInfo items with a Long total and string-keyed Int counts, read from keys a to c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class TaskInfoList(
    @Json(name = "a")
    val total: Long,

    @Json(name = "b")
    val tasks: List<TaskInfo>,

    @Json(name = "c")
    val counts: Map<String, Int>
)
