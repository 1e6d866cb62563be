package com.callenia.baselibrary.event

/**
 * EventBus event: the diamond income task changed; reload it.
 */
class EventIncomeDiamondTask(var data: String?)
