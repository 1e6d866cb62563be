package com.callenia.baselibrary.event

/**
 * EventBus event: the reply red packet countdown of the chat page.
 */
class RedpackretEve(val time: Int?)
