/*
 * Wraps a non-null list of strings read from the JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloContentAdviceList(
    @Json(name = "a") val a: List<String>
)
