package com.callenia.baselibrary.event

/**
 * EventBus event: the app was long in the background; restart it.
 */
class RestartAppEvent
