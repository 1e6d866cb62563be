/*
 * Pairs a non-null CustomGifdata body with a type string under JSON keys body and type.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class CustomGifBody(
    @Json(name = "body")
    var body: CustomGifdata,
    @Json(name = "type")
    val type: String
){
}
