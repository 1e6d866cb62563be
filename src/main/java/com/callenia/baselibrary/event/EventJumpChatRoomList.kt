package com.callenia.baselibrary.event

/**
 * EventBus event: open the chat room list (source text).
 */
class EventJumpChatRoomList(val source: String?)
