/*
 * A red package entry decoded by Moshi, with JSON keys equal to the property names; it is
 * Serializable, and expireTimestamp is a Long.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyRedBean(

	@Json(name = "redPackageLogId")
	val redPackageLogId: String,
	@Json(name = "redPackageTitle")
	val redPackageTitle: String,
	@Json(name = "redPackageTypeDesc")
	val redPackageTypeDesc: String,
	@Json(name = "expireTimestamp")
	val expireTimestamp: Long,
) : Serializable
