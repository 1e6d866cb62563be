/*
 * Moshi model for a text body with a title and a top image. Its JSON keys equal the property
 * names.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * localMapConfig is a nullable, mutable HashMap from string keys to JumpInfo.
 */
data class Textbody(
    @Json(name = "title")
    val title: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "topImgUrl")
    val topImgUrl: String,
    @Json(name = "localMapConfig")
    var localMapConfig: HashMap<String, JumpInfo>?
)
