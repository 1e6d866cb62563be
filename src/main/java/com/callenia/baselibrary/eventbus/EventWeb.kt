package com.callenia.baselibrary.eventbus

/**
 * EventBus event from a web page with a code.
 */
class EventWeb(val data: String?, val code: Int?)
