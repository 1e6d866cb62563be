/*
 * Self-introduction request in which every field is nullable and mutable, so callers may leave any
 * of them unset.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class SelfIntroductionReq(

    @Json(name = "a") var id: Long?,
    @Json(name = "b") var intro: String?,
    @Json(name = "c") var tag: String?,
    @Json(name = "d") var open: Boolean?

)
