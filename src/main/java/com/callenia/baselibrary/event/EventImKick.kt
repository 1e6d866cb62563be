package com.callenia.baselibrary.event

/**
 * EventBus event: the IM account was logged in elsewhere (kicked offline).
 */
class EventImKick
