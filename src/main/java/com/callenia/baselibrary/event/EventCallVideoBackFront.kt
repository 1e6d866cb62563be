package com.callenia.baselibrary.event

/**
 * EventBus event: the app came to the front with an incoming call waiting (its saved info).
 */
class EventCallVideoBackFront(val callInfo: String?)
