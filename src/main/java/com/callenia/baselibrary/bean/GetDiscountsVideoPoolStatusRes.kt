/*
 * Moshi maps the single JSON key a to a non-null Boolean.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class GetDiscountsVideoPoolStatusRes(
    @Json(name = "a")
    val a: Boolean,
)
