/*
 * Holds video covers from key a and a demoList of strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class myVideoCoverList(
    @Json(name = "a") val covers: List<myVideoCoverListdate>,
    @Json(name = "demoList") val demoList: List<String>,
)
