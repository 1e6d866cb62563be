package com.callenia.baselibrary.eventbus

/**
 * EventBus event: a gift was received; play its animation file.
 */
class EventReceiveGift {
    var userId: String? = null
    var giftPath: String? = null
}
