/*
 * Carries one flag, isCall; two instances are equal when their flags match.
 */
package com.callenia.baselibrary.event

data class CallVideoEvent(val isCall: Boolean)
