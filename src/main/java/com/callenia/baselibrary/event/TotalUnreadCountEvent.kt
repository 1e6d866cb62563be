package com.callenia.baselibrary.event

/**
 * EventBus event: the total unread count changed.
 */
class TotalUnreadCountEvent
