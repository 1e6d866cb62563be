/*
 * Exposes chat-room red envelope, wallet balance and room lookup endpoints as suspend functions.
 * Each one forwards its request object unchanged to the matching method on one shared Retrofit
 * service, wrapped in executeHttp from BaseRepository. Each returns whatever executeHttp gives
 * back. There is no state besides the lazily built service, so the calls need no particular order.
 */
package com.daltavia.pins_chatroom.repository

import com.callenia.baselibrary.bean.PackageRes
import com.daltavia.pins_chatroom.api.ChatRoomPinsApiService
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesDetailReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReceiveReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomSendRedEnvelopesReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import com.daltavia.pins_common.http.RetrofitManager

class ChatRoomRedEnvelopesRepository : BaseRepository() {

    private val TAG = "CommonRepository_"

    /**
     * The default lazy delegate is synchronized, so the service is built on the first request from
     * any coroutine and then reused by every method of this instance.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(ChatRoomPinsApiService::class.java)
    }

    /**
     * 拉取房间红包
     */
    suspend fun requestRedEnvelopes(req: ChatRoomRedEnvelopesReq) = executeHttp {
        apiService.requestRedEnvelopes(req)
    }

    /**
     * 发红包
     */
    suspend fun sendRedEnvelopes(req: ChatRoomSendRedEnvelopesReq) = executeHttp {
        apiService.sendRedEnvelopes(req)
    }

    /**
     * 获取用户钱包余额
     */
    suspend fun getUserCoin(res: PackageRes) = executeHttp {
        // The PackageRes argument goes to the service's getUserPackage call.
        apiService.getUserPackage(res)
    }

    /**
     * 领取红包
     */
    suspend fun receiveRedEnvelopes(req: ChatRoomRedEnvelopesReceiveReq) = executeHttp {
        apiService.receiveRedEnvelopes(req)
    }

    /**
     * 获取红包详情
     */
    suspend fun requestRedEnvelopesDetail(req: ChatRoomRedEnvelopesDetailReq) = executeHttp {
        apiService.requestRedEnvelopesDetail(req)
    }

    /**
     * 获取红包房间
     */
    suspend fun getRedEnvelopesRoom(req: ChatRoomRedEnvelopesRoomReq) = executeHttp {
        apiService.getRedEnvelopesRoom(req)
    }

    /**
     * 获取房间标题列表
     */
    suspend fun requestRoomTitleCategory(req: Any?) = executeHttp {
        // The argument has type Any? and is handed to requestRoomTitleInfo as is, null included.
        apiService.requestRoomTitleInfo(req)
    }

    /**
     * 获取推荐房间
     */
    suspend fun requestRecommendRoom(req: ChatRoomRecommendReq) = executeHttp {
        // The recommend request type comes from the common module.
        apiService.requestRecommendRoom(req)
    }
}
