/*
 * Wraps the chat room music server calls: listing music info, listing music sub-tabs, choosing a
 * track and removing one. Three methods forward a caller-built request, while getMusicSubTabList
 * builds its own. All of them go through one lazily created ChatRoomApiService inside executeHttp.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomChooseMusicReq
import com.daltavia.module_chatroom.repository.request.ChatRoomMusicReq
import com.daltavia.module_chatroom.repository.request.MusicSubTabListReq
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq

class ChatRoomMusicRepository : BaseRepository() {

    private val apiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    suspend fun getMusicInfoList(req: ChatRoomMusicReq) = executeHttp {
        apiService.getMusicInfoList(req)
    }

    /**
     * Only the room id comes from the caller. The user id is read from AppAccountHelper inside the
     * executeHttp block, so it reflects the signed-in account when that block runs.
     */
    suspend fun getMusicSubTabList(roomId: Long) = executeHttp {
        val req = MusicSubTabListReq(
            AppAccountHelper.getUserId(),
            roomId
        )
        apiService.getMusicSubTabList(req)
    }

    suspend fun chooseMusic(req: ChatRoomChooseMusicReq) = executeHttp {
        apiService.chooseMusic(req)
    }

    /**
     * ChatRoomRemoveMusicReq is imported from the pins_rtc package rather than from this module's
     * request package.
     */
    suspend fun removeMusic(req: ChatRoomRemoveMusicReq) = executeHttp {
        apiService.removeMusic(req)
    }

}
