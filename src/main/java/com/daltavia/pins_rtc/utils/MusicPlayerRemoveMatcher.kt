package com.daltavia.pins_rtc.utils

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/**
 * Matches queue rows for removal by uuid when both have one, otherwise by id.
 */
private class MusicPlayerRemoveMatcher(private val info: ChatRoomMusicItemBean) :
    (ChatRoomMusicItemBean) -> Boolean {
    override fun invoke(item: ChatRoomMusicItemBean): Boolean {
        // An empty uuid on either side falls back to id, so two rows that both lack a uuid match
        // whenever their ids are equal.
        return if (item.uuid.isNotEmpty() && info.uuid.isNotEmpty()) {
            item.uuid == info.uuid
        } else {
            item.id == info.id
        }
    }
}
