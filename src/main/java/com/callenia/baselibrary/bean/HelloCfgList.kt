/*
 * Wraps a non-null list of HelloCfg items read from the JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloCfgList(
    @Json(name = "a") val a: List<HelloCfg>
)
