/*
 * Moshi maps the contact name and phone, both strings, to keys a and b.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class viewContactDetails(
    @Json(name = "a") val name: String,
    @Json(name = "b") val phone: String
)
