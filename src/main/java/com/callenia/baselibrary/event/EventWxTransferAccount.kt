package com.callenia.baselibrary.event

/**
 * EventBus event: open a WeChat transfer with this query.
 */
class EventWxTransferAccount(val query: String?)
