/*
 * Suspend wrapper that sends a room-info change request through ChatRoomPinsApiService inside
 * BaseRepository's executeHttp. Callers must invoke it from a coroutine.
 */
package com.daltavia.pins_chatroom.repository

import com.daltavia.pins_chatroom.api.ChatRoomPinsApiService
import com.daltavia.pins_chatroom.bean.ChatRoomModifyInfoReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomModifyInfoRepository : BaseRepository() {

    /**
     * Resolved on first use, so RetrofitManager is not asked for the service until a request runs.
     */
    private val apiService: ChatRoomPinsApiService by lazy {
        RetrofitManager.getApiService(ChatRoomPinsApiService::class.java)
    }

    suspend fun requestModifyRoomInfo(req: ChatRoomModifyInfoReq) = executeHttp {
        apiService.requestModifyRoomInfo(req)
    }

}
