package com.callenia.baselibrary.event

/**
 * EventBus event: the call price was set.
 */
class SetPriceBackEvent(val isRefresh: Boolean)
