package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The name and avatar fields may be null, and score is mutable, so it can be updated after
 * parsing.
 */
data class FamilyManagerItem (

    @Json(name = "a")
    val id: Long,

    @Json(name = "b")
    val name: String?,

    @Json(name = "c")
    val avatar: String?,

    @Json(name = "d")
    val level: Int,

    @Json(name = "e")
    var status: Int,

    @Json(name = "f")
    val rank: Int,

    @Json(name = "g")
    var score: Int,

    @Json(name = "h")
    val expireTime: Long
) {
    // The manager row's remark, age and sex, sent under their own names.
    var remark: String? = null
    var age: Int = 0
    var gender: Int = 0
}
