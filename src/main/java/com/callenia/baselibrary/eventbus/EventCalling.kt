package com.callenia.baselibrary.eventbus

/**
 * EventBus event: a call action (hang-up, timeout, ...) for the call pages.
 */
class EventCalling {
    var actionType = 0
}
