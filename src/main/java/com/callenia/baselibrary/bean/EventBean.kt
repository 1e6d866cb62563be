/*
 * One named event with its count, stored under Moshi keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class EventBean(
    @Json(name = "a")
    var eventName: String,
    @Json(name = "b")
    var count: Int
)
