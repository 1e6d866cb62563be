/*
 * Wraps three gift-related server calls: sending a gift, fetching the mic face list and sending a
 * mic face. Each method forwards its request object unchanged to one shared ChatRoomApiService
 * inside executeHttp. No other state is kept.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomMicFaceListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSendGiftReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSendMicFaceReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomGiftRepository : BaseRepository() {

    /**
     * Lazy, so all three methods share a single service instance, created the first time any of
     * them runs.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    suspend fun requestSendGift(req: ChatRoomSendGiftReq) = executeHttp {
        apiService.requestSendGift(req)
    }

    /**
     * The repository method is named requestMicFaceList, but the service method it calls is
     * getMicFaceList.
     */
    suspend fun requestMicFaceList(req: ChatRoomMicFaceListReq) = executeHttp {
        apiService.getMicFaceList(req)
    }

    suspend fun requestSendMicFace(req: ChatRoomSendMicFaceReq) = executeHttp {
        apiService.sendMicFace(req)
    }

}
