package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * 用来描述"真心话"问题内容的bean对象
 */
data class TrueWordsInfo(
    @Json(name = "body")
    var body: TrueWordsContent?,
    @Json(name = "businessID")
    var businessID: String?,
    @Json(name = "type")
    var type: String?,
    @Json(name = "uid")
    var uid: String?
)
