package com.callenia.baselibrary.eventbus

/**
 * EventBus event: update the phone login button.
 */
class EventUpdatePhoneBt
