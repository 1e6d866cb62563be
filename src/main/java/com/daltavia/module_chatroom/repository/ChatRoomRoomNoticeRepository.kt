/*
 * Reads and saves a room's notice through the chat room API service, with each suspend call passed
 * through the executeHttp wrapper inherited from BaseRepository.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomFixRoomInfoReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomRoomNoticeRepository : BaseRepository() {

    /**
     * Built on first access, so creating the repository does no service lookup.
     */
    private val apiService: ChatRoomApiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    //获取房间公告
    suspend fun requestHttpData(req: ChatRoomDetailsReq) = executeHttp { apiService.requestRoomNotice(req) }

    //保存房间公告
    suspend fun saveRoomNotice(req: ChatRoomFixRoomInfoReq) = executeHttp { apiService.saveRoomNotice(req) }


}
