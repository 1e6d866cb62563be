/*
 * Carries one Long interval time, which is compared by value as a data class.
 */
package com.callenia.baselibrary.event

data class EventMicGuideInfo(val intervalTime:Long)
