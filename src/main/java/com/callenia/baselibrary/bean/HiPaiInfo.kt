/*
 * Moshi payload that pairs two non-null Strings stored under JSON keys "a" and "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HiPaiInfo (

	@Json(name = "a")
	val a : String,
	@Json(name = "b")
	val b : String
)
