/*
 * Wraps a private event key string; instances compare equal when their keys match.
 */
package com.callenia.baselibrary.event

data class ChatQuicklyGiftReachEvent(private val eventKey: String)
