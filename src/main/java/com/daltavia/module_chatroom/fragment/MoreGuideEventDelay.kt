/*
 * Suspends for the event's interval, then makes the bottom menu adapter rebind every item.
 */
package com.daltavia.module_chatroom.fragment

import com.callenia.baselibrary.event.EventsMoreFunctionGuideInfo
import kotlinx.coroutines.delay

suspend fun ChatRoomFragment.moreGuideEventDelay(event: EventsMoreFunctionGuideInfo) {
    delay(event.intervalTime)
    mBottomMenuAdapter.notifyDataSetChanged()
}
