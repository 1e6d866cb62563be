package com.callenia.baselibrary.event

/**
 * EventBus event: the network became available or was lost.
 */
class NetworkChangeEvent(val isConnected: Boolean)
