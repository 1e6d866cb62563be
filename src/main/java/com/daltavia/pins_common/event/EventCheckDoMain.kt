/*
 * Posted on EventBus with empty info when an error page's retry is tapped.
 */
package com.daltavia.pins_common.event

data class EventCheckDoMain(private var info: String)
