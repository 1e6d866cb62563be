package com.callenia.baselibrary.eventbus

/**
 * EventBus event: remind during a call that the user named wants video.
 */
class EventVideoRemind(val userName: String?)
