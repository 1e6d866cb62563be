/*
 * One listing entry with a name, an icon, a link and an integer sort value, read from keys a to d.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyDressRespondItem(
    @Json(name = "a") var name: String,
    @Json(name = "b") var icon: String,
    @Json(name = "c") var link: String,
    @Json(name = "d") var sort: Int
)
