/*
 * A page of PersonaDynamicRespond items with a total count and page index, read from keys a, b and
 * c.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class PersonaDynamicRespondList(
    @Json(name = "a") val items: List<PersonaDynamicRespond>,
    @Json(name = "b") val totalCount: Int,
    @Json(name = "c") val pageIndex: Int
)
