/*
 * Request body whose three fields serialize under the JSON keys a, b and f.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

 data class FamilyDynamicListReq(
    @Json(name="a")val a: Long,
    @Json(name="b")val b: Int,
     @Json(name = "f") val f: String
)
