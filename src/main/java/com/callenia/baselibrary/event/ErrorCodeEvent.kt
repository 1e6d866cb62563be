package com.callenia.baselibrary.event

/**
 * EventBus event: a server answer with a non-zero code and its message.
 */
class ErrorCodeEvent(val code: Int, val msg: String?)
