/*
 * Carries a private repetition flag that outside code sees only through equals and toString.
 */
package com.callenia.baselibrary.event

data class ChatClickEvent(private val isRepetition: Boolean)
