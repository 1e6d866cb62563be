package com.callenia.baselibrary.event

/**
 * EventBus event: one second of an outgoing call has passed.
 */
class EventCallTime(val timeMsg: Int)
