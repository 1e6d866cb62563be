/*
 * Moshi-mapped data with three nullable lists and three single items of UserHelloContentVoV3, plus
 * a HelloCheckInfo, an Int and two Strings.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class MyHelloContentCfg(
    @Json(name = "a1")
    val a1: List<UserHelloContentVoV3>?,
    @Json(name = "b1")
    val b1: List<UserHelloContentVoV3>?,
    @Json(name = "c1")
    val c1: List<UserHelloContentVoV3>?,
    @Json(name = "d")
    val d: HelloCheckInfo?,
    @Json(name = "a4")
    var a4: UserHelloContentVoV3?,
    @Json(name = "b4")
    var b4: UserHelloContentVoV3?,
    @Json(name = "c4")
    var c4: UserHelloContentVoV3?,
    @Json(name = "d4")
    var d4: Int,
    @Json(name = "a6")
    val a6: String?,
    @Json(name = "b6")
    val b6: String?
)
