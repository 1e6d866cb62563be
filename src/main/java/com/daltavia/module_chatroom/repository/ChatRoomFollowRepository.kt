/*
 * Reports a chat room follow state by passing the caller's request to ChatRoomApiService inside
 * executeHttp; the caller receives whatever executeHttp returns.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomFollowReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomFollowRepository: BaseRepository() {

    /**
     * The service is fetched from RetrofitManager on first use and reused for later calls.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    suspend fun reportFollowState(req: ChatRoomFollowReq) = executeHttp {
        apiService.reportFollowState(req)
    }

}
