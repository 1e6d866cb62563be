/*
 * Describes a global floating banner: a background image, optional images on the left and right,
 * one required and one optional text line, an optional jump target and a display time.
 */
package com.callenia.baselibrary.bean

import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization also needs a non-null JumpInfo to be Serializable; the enum fields already
 * are. displayPlatePage is required, while displayPlatePageMulti may be null.
 */
data class GlobalFloatScreenInfoBean(
    @Json(name = "displayPlatePage") val displayPlatePage: FloatScreenTypeEnum,
    @Json(name = "displayPlatePageMulti") val displayPlatePageMulti: List<FloatScreenTypeEnum>?,
    @Json(name = "backgroundDisplayUrl") val backgroundDisplayUrl: String, //背景图地址
    @Json(name = "leftLayoutImg1") val leftLayoutImg1: String?,
    @Json(name = "leftLayoutImg2") val leftLayoutImg2: String?,
    @Json(name = "middleLayoutText1") val middleLayoutText1: String,  //  文本内容1
    @Json(name = "middleLayoutText2") val middleLayoutText2: String?,  // 文本内容2
    @Json(name = "rightLayoutImg1") val rightLayoutImg1: String?,
    @Json(name = "rightLayoutImg2") val rightLayoutImg2: String?,
    @Json(name = "globalJumpConfig") val globalJumpConfig: JumpInfo?,
    @Json(name = "showTime") val showTime: Int = 0, //显示时间
):Serializable
