/*
 * Sends a chat room modify-info request through the lazily built chat room API service, wrapping
 * the call in the base repository's executeHttp so callers receive its result.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomModifyInfoReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomModifyInfoRepository : BaseRepository() {
    private val apiService by lazy {
        RetrofitManager.getApiService<ChatRoomApiService>(ChatRoomApiService::class.java)
    }

    suspend fun requestModifyRoomInfo(req: ChatRoomModifyInfoReq) = executeHttp {
        apiService.requestModifyRoomInfo(req)
    }
}
