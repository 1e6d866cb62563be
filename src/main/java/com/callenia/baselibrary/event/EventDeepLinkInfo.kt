package com.callenia.baselibrary.event

/**
 * EventBus event: a deep link's dataInfo was stored for the home page to handle.
 */
class EventDeepLinkInfo(val dataInfo: String?)
