package com.callenia.baselibrary.event

/**
 * EventBus event: open the red packet of a chat message.
 */
class OpenRedPackgeEvent(val redPackgeId: String?, val chatMsgId: String?)
