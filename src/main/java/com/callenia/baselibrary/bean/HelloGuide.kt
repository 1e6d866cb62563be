/*
 * Moshi payload of three Boolean flags and a nullable HelloCheckInfo, each mapped to the JSON key
 * of its own property name.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloGuide (

	@Json(name = "helloGuide")
	val helloGuide : Boolean,
	@Json(name = "quickHello")
	val quickHello : Boolean,
	@Json(name = "easyHello")
	val easyHello : Boolean,
	@Json(name = "helloGroup")
	val helloGroup : HelloCheckInfo?
)
