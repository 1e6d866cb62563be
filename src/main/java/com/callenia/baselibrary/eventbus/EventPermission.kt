package com.callenia.baselibrary.eventbus

/**
 * EventBus event: a permission request ended (type 0: start-up permissions).
 */
class EventPermission(val type: Int) {
    var result = 0
}
