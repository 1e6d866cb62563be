/*
 * Moshi maps the JSON keys a, b and c to id, name and phone.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChangeContactData(
    @Json(name = "a")
    val id: Long,
    @Json(name = "b")
    val name: String,
    @Json(name = "c")
    val phone: String
)
