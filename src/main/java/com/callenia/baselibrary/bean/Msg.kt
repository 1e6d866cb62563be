/*
 * Wraps a payload of covariant type T together with an integer type code.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class Msg<out T>constructor(@Json(name = "type") val type: Int, @Json(name = "data") val data: T)
