/*
 * Carries a private success flag that outside code sees only through equals and toString.
 */
package com.callenia.baselibrary.event

data class EventChangeNet(private val isSuccess: Boolean)
