package com.callenia.baselibrary.eventbus

/**
 * EventBus event: the count of unread moments notices.
 */
class EventDynamicUnReadCount {
    var count = 0
}
