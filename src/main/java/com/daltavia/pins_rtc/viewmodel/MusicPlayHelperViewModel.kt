/*
 * Wraps MusicPlayRepository playlist calls for two flows: fetching every page of a room's music
 * list for mic cleanup, and reading the first page and then removing one item to advance. A
 * non-success response becomes null or false, so callers can tell a failure apart from an empty
 * list.
 */
package com.daltavia.pins_rtc.viewmodel

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.repository.MusicPlayRepository
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq
import com.daltavia.pins_rtc.repository.request.MusicPlayListReq
import com.daltavia.pins_rtc.repository.response.MusicPlayListResponse

/**
 * 音乐播放助手 ViewModel
 */
class MusicPlayHelperViewModel : BaseViewModel() {

    private val mRepository by lazy { MusicPlayRepository() }

    suspend fun loadAllForMicCleanup(chatRoomId: Long, uuid: Long): List<ChatRoomMusicItemBean>? {
        val all = mutableListOf<ChatRoomMusicItemBean>()
        // Holds the uuid list of each non-empty page, so a page repeated by the server returns
        // null instead of looping.
        val pageTokens = linkedSetOf<List<String>>()
        // Stops after 100 pages and returns null, even if the server still reports hasMore.
        repeat(100) { index ->
            val page = index + 1
            val request = MusicPlayListReq(
                pageNo = page,
                roomId = chatRoomId,
                userId = uuid,
            )
            val response = mRepository.getMusicInfoList(request) as? HttpResult.Success<*> ?: return null
            val list = response.data as MusicPlayListResponse? ?: return null
            list.list.takeIf { it.isNotEmpty() }?.map { it.uuid }?.let {
                if (!pageTokens.add(it)) return null
            }
            all.addAll(list.list)
            if (!list.hasMore) return all
            // A page that is empty while hasMore is true cannot advance, so the load is treated as
            // failed.
            if (list.list.isEmpty()) return null
        }
        return null
    }

    suspend fun loadFirstPageForAdvance(chatRoomId: Long, uuid: Long): List<ChatRoomMusicItemBean>? {
        val request = MusicPlayListReq(
            roomId = chatRoomId,
            userId = uuid,
        )
        val response = mRepository.getMusicInfoList(request) as? HttpResult.Success<*>
        // Returns null on a failed request or null data, and otherwise returns only the first
        // page's list.
        return (response?.data as MusicPlayListResponse?)?.list
    }

    suspend fun removeForAdvance(chatRoomId: Long, operatorId: Long, selected: ChatRoomMusicItemBean): Boolean {
        val request = ChatRoomRemoveMusicReq(
            roomId = chatRoomId,
            userId = operatorId,
            uuid = selected.uuid,
        )
        // Returns true only for HttpResult.Success, so any other result counts as not removed.
        return mRepository.removeMusic(request) is HttpResult.Success<*>
    }
}
