package com.callenia.baselibrary.event

/**
 * fraTagList is an untyped list; receivers must cast its elements themselves.
 */
class EventFraChange(val fraTagList: List<*>)
