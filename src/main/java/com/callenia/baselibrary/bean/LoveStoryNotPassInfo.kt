package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * A story that failed review, as the upload page refills it; named by its wire letters, as its
 * readers use them. a, b and j always arrive.
 */
data class LoveStoryNotPassInfo(
    @Json(name = "a") var a: Long, // user id
    @Json(name = "b") var b: Long, // friend id
    @Json(name = "c") var c: String?, // text
    @Json(name = "d") var d: String?, // video url
    @Json(name = "e") var e: List<String>?, // photos
    @Json(name = "f") var f: String?, // video name
    @Json(name = "g") var g: List<String>?, // photo list
    @Json(name = "h") var h: String?, // marriage photo url
    @Json(name = "i") var i: String?, // marriage photo name
    @Json(name = "j") var j: Int, // level: 1 in love, 2 dating, 3 engaged, 4 married
)
