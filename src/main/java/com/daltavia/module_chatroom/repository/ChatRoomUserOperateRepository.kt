/*
 * Sends chat room moderation and label requests to the server as suspend calls. Each method passes
 * its request object straight to one matching ChatRoomApiService call inside the inherited
 * executeHttp wrapper, so all of them share one service.
 */
package com.daltavia.module_chatroom.repository

import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateUserReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomUserOperateRepository : BaseRepository() {

    /**
     * RetrofitManager builds this on first use, and every later call reuses that same instance.
     */
    private val apiService: ChatRoomApiService by lazy {
        RetrofitManager.getApiService(ChatRoomApiService::class.java)
    }

    /**
     * 设置某人为管理员或取消管理员
     */
    suspend fun requestOperateAdmin(req: ChatRoomOperateUserReq) = executeHttp {
         apiService.operateAdmin(req)
    }

    /**
     * 禁言或者取消禁言
     */
    suspend fun requestOperateMute(req: ChatRoomOperateUserReq) = executeHttp {
        apiService.operateMute(req)
    }

    /**
     * 设置标签
     */
    suspend fun setAltLabel(req: ChatRoomOperateVestReq) = executeHttp {
        apiService.setAltLabel(req)
    }

    /**
     * Fetches the label list for the given request through the same executeHttp path.
     */
    suspend fun getVoiceAltLabelList(req: ChatRoomOperateVestListReq) = executeHttp {
        apiService.getVoiceAltLabelList(req)
    }
}
