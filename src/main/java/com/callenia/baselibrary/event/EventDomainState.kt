/*
 * Carries one public flag, isUseful, and instances are compared by that flag.
 */
package com.callenia.baselibrary.event

data class EventDomainState(val isUseful: Boolean)
