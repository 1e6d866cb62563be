/*
 * Carries a private, reassignable Int status that outside code cannot read directly.
 */
package com.callenia.baselibrary.event

data class EventFamilyStatus(private var status: Int)
