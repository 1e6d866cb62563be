package com.callenia.baselibrary.event

/**
 * EventBus event: send this greeting in the family chat.
 */
class EventFamilyGuideHello(val content: String)
