package com.callenia.baselibrary.event

/**
 * EventBus event: find the unread conversation of a user.
 */
class EventInitUnReadConversation(val userId: String?)
