package com.callenia.baselibrary.event

/**
 * fraTagList is an untyped list; receivers must cast its elements themselves, and each takes the
 * first tag off it before passing it on.
 */
class EventFraChange(val fraTagList: MutableList<*>)
