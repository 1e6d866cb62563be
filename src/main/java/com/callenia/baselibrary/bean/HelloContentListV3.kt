/*
 * Moshi payload of four parallel groups, all non-null: Strings a, b and c; UserHelloContentVoV3
 * lists a1, b1 and c1; Ints a2, b2 and c2; and Strings a3, b3 and c3.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only e, b5 and the three tips lists are nullable, and each property reads from the JSON key of
 * its own name.
 */
data class HelloContentListV3 (

	@Json(name = "a")
	val a : String,
	@Json(name = "b")
	val b : String,
	@Json(name = "c")
	val c : String,
	@Json(name = "a1")
	val a1 : List<UserHelloContentVoV3>,
	@Json(name = "b1")
	val b1 : List<UserHelloContentVoV3>,
	@Json(name = "c1")
	val c1 : List<UserHelloContentVoV3>,
	@Json(name = "a2")
	val a2 : Int,
	@Json(name = "b2")
	val b2 : Int,
	@Json(name = "c2")
	val c2 : Int,
	@Json(name = "a3")
	val a3 : String,
	@Json(name = "b3")
	val b3 : String,
	@Json(name = "c3")
	val c3 : String,

	@Json(name = "e")
	val e : HiPaiInfo?,

	@Json(name = "b5")
	val b5 : String?,

	@Json(name = "helloVoiceTipsList")
	val helloVoiceTipsList : List<String>?,

	@Json(name = "helloImageTipsList")
	val helloImageTipsList : List<String>?,

	@Json(name = "helloTextTipsList")
	val helloTextTipsList : List<String>?
)
