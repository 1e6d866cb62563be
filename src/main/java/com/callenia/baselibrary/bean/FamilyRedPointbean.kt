/*
 * Holds an Int type and a show flag, both decoded by Moshi.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class FamilyRedPointbean(
	@Json(name = "type")
	val type: Int,
	@Json(name = "show")
	val show: Boolean,
) : Serializable
