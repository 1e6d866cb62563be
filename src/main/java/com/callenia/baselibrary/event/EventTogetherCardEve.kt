/*
 * Immutable bundle of tag, position, type, url, user ids and message identifiers.
 */
package com.callenia.baselibrary.event

data class EventTogetherCardEve(
    val tag: Int,
    val itemPosition: Int,
    val type: Int,
    val url: String,
    val sendId: Long,
    val otherId: Long,
    val msgSeq: String,
    val msgid:String
)
