/*
 * Moshi request body carrying contentId under the JSON key "a", plus type.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyHelloContentListV3Req(
    @Json(name = "a")
    val contentId: Long,
    @Json(name = "type")
    val type : Int
)
