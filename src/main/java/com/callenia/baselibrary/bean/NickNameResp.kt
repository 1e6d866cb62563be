/*
 * Moshi maps the string under JSON key a onto this non-null holder.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class NickNameResp(
    @Json(name = "a") val a: String
)
