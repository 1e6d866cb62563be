/*
 * Suspend wrappers for mic-seat actions. Each method passes its request unchanged to one
 * ChatRoomPinsApiService call inside BaseRepository's executeHttp, and returns whatever that
 * yields. The only state is the lazily created service, so instances hold nothing per room.
 */
package com.daltavia.pins_chatroom.repository

import com.daltavia.pins_chatroom.api.ChatRoomPinsApiService
import com.daltavia.pins_chatroom.repository.request.ChatRoomKickUserReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicDownReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicInfoReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMuteMicReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomPinsMicRepository : BaseRepository() {

    /**
     * Built on first access through RetrofitManager; Kotlin's lazy is synchronized by default.
     */
    private val apiService: ChatRoomPinsApiService by lazy {
        RetrofitManager.getApiService(ChatRoomPinsApiService::class.java)
    }

    suspend fun requestMicUserInfo(req: ChatRoomMicInfoReq) = executeHttp {
        apiService.getMicUserInfo(req)
    }

    /**
     * Takes the same request type as requestMicUserInfo but calls applyUpMic.
     */
    suspend fun requestUpMic(req: ChatRoomMicInfoReq) = executeHttp {
        apiService.applyUpMic(req)
    }

    suspend fun requestOptUserOnMic(req: ChatRoomKickUserReq) = executeHttp {
        apiService.optUserOnMic(req)
    }

    suspend fun requestDownMic(req: ChatRoomMicDownReq) = executeHttp {
        apiService.downMic(req)
    }

    /**
     * Shares ChatRoomKickUserReq with requestOptUserOnMic; only the API call differs.
     */
    suspend fun requestKickUser(req: ChatRoomKickUserReq) = executeHttp {
        apiService.kickUser(req)
    }

    suspend fun requestMuteMic(req: ChatRoomMuteMicReq) = executeHttp {
        apiService.muteMic(req)
    }

    /**
     * Reuses ChatRoomMuteMicReq from requestMuteMic but sends it to lockMic.
     */
    suspend fun requestLockMic(req: ChatRoomMuteMicReq) = executeHttp {
        apiService.lockMic(req)
    }

}
