/*
 * Wraps the party box claim call: receivePartyBox, a suspend function, hands its request to a
 * lazily created ChatRoomApiService inside the inherited executeHttp.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomReceivePartyBoxReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

/**
 *   房间派对盒子
 *
 */
class ChatRoomPartyBoxRepository : BaseRepository() {

    /**
     * Created on first access; Kotlin's default lazy is synchronized, so each repository gets one
     * instance.
     */
    private val apiService: ChatRoomApiService by lazy { RetrofitManager.getApiService(ChatRoomApiService::class.java) }

    /**
     * 领取派对盒子
     */
    suspend fun receivePartyBox(req: ChatRoomReceivePartyBoxReq) = executeHttp { apiService.receivePartyBox(req) }

}
