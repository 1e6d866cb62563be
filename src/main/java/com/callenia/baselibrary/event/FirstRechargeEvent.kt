/*
 * Holds a required pageType and an optional source that defaults to null.
 */
package com.callenia.baselibrary.event

data class FirstRechargeEvent(
    val pageType: Int,
    val source: String?=null
)
