/*
 * Exposes two ranking requests, the room ranking and the full-server ranking. Each is a suspend
 * function that forwards its request object to the same ChatRoomApiService inside the inherited
 * executeHttp. The class keeps no state beyond that service.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomFullRankReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRankReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

/**
 *   房间排行榜
 *
 */
class ChatRoomRankRepository : BaseRepository() {

    /**
     * Resolved on the first ranking request, then reused by both methods of this instance.
     */
    private val apiService: ChatRoomApiService by lazy { RetrofitManager.getApiService(ChatRoomApiService::class.java) }

    /**
     * 房间排行榜
     */
    suspend fun requestRoomRankData(req: ChatRoomRankReq) = executeHttp { apiService.requestRoomRank(req) }


    /**
     * 全服排行榜
     */
    suspend fun requestFullServerRankData(req: ChatRoomFullRankReq) = executeHttp { apiService.requestFullServerRank(req) }

}
