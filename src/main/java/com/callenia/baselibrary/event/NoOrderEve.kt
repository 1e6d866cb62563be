package com.callenia.baselibrary.event

/**
 * EventBus event: a payment was cancelled; look for unpaid orders.
 */
class NoOrderEve
