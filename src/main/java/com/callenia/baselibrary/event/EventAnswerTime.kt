package com.callenia.baselibrary.event

/**
 * EventBus event: one second of an answered call has passed.
 */
class EventAnswerTime(val timeMsg: Int)
