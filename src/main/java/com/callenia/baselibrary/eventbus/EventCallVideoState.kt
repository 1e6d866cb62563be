package com.callenia.baselibrary.eventbus

/**
 * EventBus event: the other side of a call changed its video (code 1: accepted).
 */
class EventCallVideoState(val code: Int)
