package com.callenia.baselibrary.event

/**
 * EventBus event: reopen the call page.
 */
class EventRestartVideoPage
