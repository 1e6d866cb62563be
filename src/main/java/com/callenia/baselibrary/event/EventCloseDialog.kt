package com.callenia.baselibrary.event

/**
 * EventBus event: close the dialog named by source.
 */
class EventCloseDialog(val source: String)
