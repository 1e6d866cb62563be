package com.callenia.baselibrary.event

/**
 * EventBus event: close the speed dating waiting page.
 */
class EventSpeedDatingBoyClose(val source: String)
