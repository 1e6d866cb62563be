/*
 * Sends a chat room empty-counter request by passing the caller's request object unchanged to
 * ChatRoomApiService inside the inherited executeHttp wrapper.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomEmptyCounterReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomEmptyCounterRepository: BaseRepository() {

    /**
     * Kotlin's lazy delegate looks the service up on first access only, so building the repository
     * costs no lookup.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    suspend fun EmptyCounter(req: ChatRoomEmptyCounterReq) = executeHttp {
        apiService.requestEmptyCounter(req)
    }

}
