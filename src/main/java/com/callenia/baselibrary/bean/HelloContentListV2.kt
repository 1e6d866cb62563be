/*
 * Moshi payload with two UserHelloContentVo lists, under keys "a" and "b", and either list may be
 * null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloContentListV2 (

	@Json(name = "a")
	val a : List<UserHelloContentVo>?,
	@Json(name = "b")
	val b : List<UserHelloContentVo>?
)
