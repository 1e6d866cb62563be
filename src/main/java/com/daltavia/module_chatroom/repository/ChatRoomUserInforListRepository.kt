/*
 * Fetches four user lists from the chat room API service: guest records, managers, muted users and
 * online users. All four take the same ChatRoomManagerListReq type, and each suspend call goes
 * through the inherited executeHttp wrapper.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomManagerListReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomUserInforListRepository : BaseRepository() {

    /**
     * Shared by all four requests, so only the first call pays for the service lookup.
     */
    private val apiService: ChatRoomApiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    //获取嘉宾记录列表
    suspend fun requestHttpData(req: ChatRoomManagerListReq) = executeHttp { apiService.getGuestRecordList(req) }

    //获取用户:获取管理员列表
    suspend fun requestHttpManagerList(req: ChatRoomManagerListReq) = executeHttp { apiService.getManagersList(req) }
    //获取用户:获取禁言名单列表
    suspend fun requestHttpMuteList(req: ChatRoomManagerListReq) = executeHttp { apiService.getMuteList(req) }
    //获取在线名单列表
    suspend fun requestHttpOnlineList(req: ChatRoomManagerListReq) = executeHttp { apiService.getOnlineList(req) }

}
