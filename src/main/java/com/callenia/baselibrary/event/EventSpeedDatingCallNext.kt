package com.callenia.baselibrary.event

/**
 * EventBus event: call the next speed dating user.
 */
class EventSpeedDatingCallNext(val source: String?)
