/*
 * Moshi-mapped barrage entry: a BarrageTypeEnum type, two head images, two strings s1 and s2 that
 * each carry their own map of JumpInfo, plus icon, background and one global JumpInfo. Every @Json
 * name equals its property name.
 */
package com.callenia.baselibrary.bean

import com.callenia.baselibrary.em.BarrageTypeEnum
import com.squareup.moshi.Json

data class FloatScreenInfo(
    @Json(name = "typeEnum")
    val typeEnum: BarrageTypeEnum,
    @Json(name = "userHeadImg")
    val userHeadImg: String,
    @Json(name = "targetHeadImg")
    val targetHeadImg: String,
    @Json(name = "s1")
    val s1: String,
    @Json(name = "s2")
    val s2: String,
    @Json(name = "s1JumpMap")
    val s1JumpMap: Map<String, JumpInfo>,
    @Json(name = "s2JumpMap")
    val s2JumpMap: Map<String, JumpInfo>,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "backgroundImg")
    val backgroundImg: String,
    @Json(name = "globalJumpConfig")
    val globalJumpConfig: JumpInfo,
)
