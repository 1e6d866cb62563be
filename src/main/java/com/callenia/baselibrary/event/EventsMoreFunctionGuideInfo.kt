/*
 * Carries one mutable Long intervalTime as a single-field data holder.
 */
package com.callenia.baselibrary.event

data class EventsMoreFunctionGuideInfo(var intervalTime:Long)
