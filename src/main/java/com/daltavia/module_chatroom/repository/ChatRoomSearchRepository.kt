/*
 * Fetches search history and search results through the chat room API service, with each suspend
 * call passed through the inherited executeHttp wrapper.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchHistoryReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomSearchRepository : BaseRepository() {

    /**
     * Lazily created and, under Kotlin's default synchronized lazy mode, initialised once even if
     * several coroutines reach it together.
     */
    private val apiService: ChatRoomApiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    //搜索历史
    suspend fun requestSearchHistory(req: ChatRoomSearchHistoryReq) = executeHttp { apiService.requestSearchHistory(req) }
    //获取搜索结果接口
    suspend fun requestSearchResult(req: ChatRoomSearchReq) = executeHttp { apiService.requestSearchResult(req) }

}
