/*
 * Keeps a local copy of the queue so the order count can change without a reload. refresh replaces
 * the copy, append adds to it and remove drops one matching item.
 */
package com.daltavia.module_chatroom.viewmodel

import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean

/** Mirrors the current queue so its size can be used as the order count. */
internal class MusicQueueCount {
    private val tracks = mutableListOf<ChatRoomMusicItemBean>()

    val size: Int
        get() = tracks.size

    fun refresh(list: List<ChatRoomMusicItemBean>?) {
        // A null list keeps the existing tracks; use clear to empty the copy.
        if (list == null) return
        tracks.clear()
        tracks.addAll(list)
    }

    fun append(items: List<ChatRoomMusicItemBean>) {
        tracks.addAll(items)
    }

    fun remove(bean: ChatRoomMusicItemBean?) {
        if (bean == null) return
        // Matches by uuid when both items have one and by id otherwise. Only the first match is
        // removed, so each call lowers the count by at most one.
        val index = tracks.indexOfFirst { current ->
            if (current.uuid.isNotEmpty() && bean.uuid.isNotEmpty()) {
                current.uuid == bean.uuid
            } else {
                current.id == bean.id
            }
        }
        if (index >= 0) {
            tracks.removeAt(index)
        }
    }

    fun clear() {
        tracks.clear()
    }
}
