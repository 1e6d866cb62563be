/*
 * One page of family manager rows with total and page count under keys "a" to "c"; items may be
 * null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class FamilyManagerInfo (

    @Json(name = "a")
    val items: List<FamilyManagerItem>?,

    @Json(name = "b")
    val total: Int,

    @Json(name = "c")
    val pageCount: Int,
)
