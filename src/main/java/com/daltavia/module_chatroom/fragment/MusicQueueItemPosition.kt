/*
 * Finds the index of a music item in a queue list, or returns -1 for a null item or no match.
 */
package com.daltavia.module_chatroom.fragment

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

internal object MusicQueueItemPosition {

    fun find(items: List<ChatRoomMusicItemBean>, item: ChatRoomMusicItemBean?): Int {
        if (item == null) {
            return -1
        }
        items.forEachIndexed { index, queueItem ->
            val matched = if (queueItem.uuid.isNotEmpty() && item.uuid.isNotEmpty()) {
                queueItem.uuid == item.uuid
            } else {
                queueItem.id == item.id
            }
            if (matched) {
                // The first match wins, so a later duplicate in the list is never reported.
                return index
            }
        }
        return -1
    }
}
