package com.callenia.baselibrary.event

/**
 * EventBus event: a match (speed dating) IM message as JSON text.
 */
class Baseevent(val string: String?)
