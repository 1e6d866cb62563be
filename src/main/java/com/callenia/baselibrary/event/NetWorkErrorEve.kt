package com.callenia.baselibrary.event

/**
 * EventBus event: a request failed for network reasons.
 */
class NetWorkErrorEve(val code: Int, val errorMsg: String?)
