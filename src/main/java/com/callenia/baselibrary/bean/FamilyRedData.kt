/*
 * Wraps a FamilyRedBean body with a type string for Moshi decoding.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyRedData(

	@Json(name = "body")
	val body: FamilyRedBean,
	@Json(name = "type")
	val type: String,
) : Serializable
