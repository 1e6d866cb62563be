/*
 * Exposes the voice-room server calls as suspend functions for coroutine callers. Each public
 * method passes its request object unchanged to one ChatRoomPinsApiService endpoint and wraps that
 * call in executeHttp, inherited from BaseRepository, so each result takes whatever form
 * executeHttp returns. Exit and close take the same request type. All methods share one service
 * instance, and the repository itself imposes no order on the calls.
 */
package com.daltavia.pins_chatroom.repository

import com.daltavia.pins_chatroom.api.ChatRoomPinsApiService
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCheckReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCreateRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomExitRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomUploadCoverReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomVerifyRoomPswReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.bean.request.ChatRoomCheckCreateReq
import com.daltavia.pins_common.http.RetrofitManager

/**
 * 语音房仓库类
 */
class ChatRoomPinsRepository: BaseRepository() {


    /**
     * The service is built on the first call to any request method, not when the repository is
     * constructed. Kotlin's default lazy is synchronized, so concurrent first calls still get a
     * single instance for this repository.
     */
    private val apiService: ChatRoomPinsApiService by lazy {
        // Passing the interface class lets RetrofitManager return an object that implements the
        // declared endpoints.
        RetrofitManager.getApiService(ChatRoomPinsApiService::class.java)
    }

    // 检查语音房创建的条件
    suspend fun requestRoomCreateData(req: ChatRoomCheckCreateReq) =
        executeHttp { apiService.checkRoomCreate(req) }

    // 语音房上传封面
    suspend fun requestUploadCover(req: ChatRoomUploadCoverReq) =
        executeHttp { apiService.uploadChatRoomCover(req) }

    // 创建语音房
    suspend fun requestChatRoom(req: ChatRoomCreateRoomReq) =
        executeHttp { apiService.createChatRoom(req) }

    // 验证房间密码
    suspend fun requestVerifyRoomPassword(req: ChatRoomVerifyRoomPswReq) =
        executeHttp { apiService.verifyRoomPassword(req) }

    // 刷新语音房
    suspend fun requestRoomHeartbeat(req: ChatRoomBaseReq) =
        executeHttp { apiService.refreshRoomData(req) }

    // 退出房间
    suspend fun requestExitRoom(req: ChatRoomExitRoomReq) =
        executeHttp { apiService.requestExitRoom(req) }

    // 关闭房间
    suspend fun requestCloseRoom(req: ChatRoomExitRoomReq) =
        executeHttp { apiService.closeRoom(req) }

    // 预检查房间信息
    suspend fun requestPreCheckRoomInfo(req: ChatRoomCheckReq) =
        executeHttp { apiService.requestPreCheckRoomInfo(req) }
}
