/*
 * Wraps the chat room's server calls as suspend functions covering room lists, entering a room,
 * room details, user info cards, settlement, play and room configuration, banners, and following.
 * Each method passes its request object unchanged to the matching method of one Retrofit API
 * service and runs that call inside executeHttp from BaseRepository. The caller gets back whatever
 * executeHttp returns. Apart from the service, the repository holds no state, so the calls need no
 * set order. The follow-message call reuses the room-details request type.
 */
package com.daltavia.module_chatroom.repository

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.daltavia.module_chatroom.api.ChatRoomApiService
import com.daltavia.module_chatroom.repository.request.ChatRoomBannerListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomEnterRoomReq
import com.daltavia.module_chatroom.repository.request.ChatRoomInfoCardReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRoomListReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

/**
 * Description：交友厅逻辑
 */
class ChatRoomRepository : BaseRepository() {
    /**
     * The service is created on the first request rather than when the repository is built, and
     * every later call reuses that one instance. Kotlin's default lazy is synchronized, so
     * concurrent first calls from several coroutines still get one service.
     */
    private val apiService by lazy { RetrofitManager.getApiService(ChatRoomApiService::class.java) }

    /**
     * 获取[聊天室房间列表]数据
     */
    suspend fun requestChatRoomListHttpData(req: ChatRoomRoomListReq) =
        executeHttp { apiService.requestChatRoomList(req) }

    /**
     * 请求进入房间
     */
    suspend fun requestEnterRoom(req: ChatRoomEnterRoomReq) =
        executeHttp { apiService.requestEnterRoom(req) }

    /**
     * 房间详情
     */
    suspend fun requestRoomDetails(req: ChatRoomDetailsReq) =
        executeHttp { apiService.requestRoomDetails(req) }

    /**
     * 获取用户资料卡数据
     */
    suspend fun requestUserInfoCard(req: ChatRoomInfoCardReq) =
        executeHttp { apiService.getUserInfoCard(req) }

    /**
     * 房间结算
     */
    suspend fun requestRoomSettleData(req: ChatRoomBaseReq) =
        executeHttp { apiService.requestRoomSettleData(req) }

    /**
     * 请求玩法配置列表
     */
    suspend fun requestPlayCfgList(req: ChatRoomBaseReq) =
        executeHttp { apiService.requestPlayCfgList(req) }

    /**
     * 关注
     */
    suspend fun follow(followBean: Follow) = executeHttp { apiService.follow(followBean) }

    /**
     * 取消关注
     */
    suspend fun cancelFollow(followBean: CancelFollow) =
        executeHttp { apiService.cancelFollow(followBean) }

    /**
     * 直播间banner列表
     */
    suspend fun bannerListReq(req: ChatRoomBannerListReq) =
        executeHttp { apiService.getBannerList(req) }

    /**
     * 获取房间配置信息
     */
    suspend fun requestRoomConfig(req: ChatRoomBaseReq) =
        executeHttp { apiService.getRoomConfig(req) }

    /**
     * 发送关注消息
     */
    suspend fun sendFollowRoomMsg(req: ChatRoomDetailsReq) =
        executeHttp { apiService.sendFollowRoomMsg(req) }

}
