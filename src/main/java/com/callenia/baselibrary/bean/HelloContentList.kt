/*
 * Moshi payload that holds a list of UserHelloContentVo under key "a" and a Boolean under key "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class HelloContentList (

	@Json(name = "a")
	val a : List<UserHelloContentVo>,
	@Json(name = "b")
	val b : Boolean
)
