package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The app's start-up config (login/initApp), kept as JSON in CacheData3.appInitData. Fields as
 * AppInit reads them: a invite code needed; b/g/h earliest, c/l latest, f default birthday (by
 * gender); e/k default avatar girl/boy; m check code length; o review (check-server) mode;
 * p delay; q live, s energy, t dating, v tabs open; r; w diamond url; x register data; y/z clean
 * message intervals; a1 location key; d1 Tencent one-key login; e1 home tabs; g1/h1 avatar dialog
 * man/woman; l1 offline game url; j1 network protocol; m1/n1 GDT id/key.
 */
data class AppInitResult(
    @Json(name = "a") val a: Boolean = false,
    @Json(name = "b") val b: String? = null,
    @Json(name = "c") val c: String? = null,
    @Json(name = "e") val e: String? = null,
    @Json(name = "f") val f: String? = null,
    @Json(name = "g") val g: String? = null,
    @Json(name = "h") val h: String? = null,
    @Json(name = "k") val k: String? = null,
    @Json(name = "l") val l: String? = null,
    @Json(name = "m") val m: Int = 0,
    @Json(name = "o") val o: Boolean = false,
    @Json(name = "p") val p: Int = 0,
    @Json(name = "q") val q: Boolean = false,
    @Json(name = "r") val r: Int = 0,
    @Json(name = "s") val s: Boolean = false,
    @Json(name = "t") val t: Boolean = false,
    @Json(name = "v") val v: Boolean = false,
    @Json(name = "w") val w: String? = null,
    @Json(name = "x") val x: Boolean = false,
    @Json(name = "y") val y: Long = 0,
    @Json(name = "z") val z: Long = 0,
    @Json(name = "a1") val a1: String? = null,
    @Json(name = "d1") val d1: Boolean = false,
    @Json(name = "e1") val e1: List<HomeTabInfo>? = null,
    @Json(name = "g1") val g1: Boolean = false,
    @Json(name = "h1") val h1: Boolean = false,
    @Json(name = "l1") val l1: String? = null,
    @Json(name = "j1") val j1: String? = null,
    @Json(name = "m1") val m1: String? = null,
    @Json(name = "n1") val n1: String? = null,
    val oneKeyLoginConfig: QuickLoginRespond? = null,
    val myHobbyOptionMale: List<MyHobbyoption>? = null,
    val packageMasCert: String? = null,
    val userAgreement: String? = null,
    val privateAgreement: String? = null
)
