package com.callenia.baselibrary.event

/**
 * EventBus event of PageEventHome.requestGiftList; it carries nothing.
 */
class PageEvent
