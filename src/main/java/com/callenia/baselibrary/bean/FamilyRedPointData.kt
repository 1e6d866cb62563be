/*
 * Wraps a FamilyRedPointbean body with a type string for Moshi decoding.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyRedPointData(
	@Json(name = "body")
	val body: FamilyRedPointbean,
	@Json(name = "type")
	val type: String,
) : Serializable
