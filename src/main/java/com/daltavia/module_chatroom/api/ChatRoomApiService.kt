/*
 * Declares the HTTP endpoints the chat room module calls, as a Retrofit interface that a Retrofit
 * instance turns into a working client. Every method is a suspend function that sends one POST,
 * with the given request object as the body, and returns the server's BaseResponse wrapper around
 * a typed payload. The body is serialized by whatever converter that Retrofit instance was built
 * with. Callers must invoke these methods from a coroutine. The interface holds no state, so calls
 * may be made in any order. Most paths sit under group/voiceRoom, while emoji and user-follow
 * calls go to core paths.
 */
package com.daltavia.module_chatroom.api

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.FollowResult
import com.daltavia.module_chatroom.bean.ChatRoomBannerListDataBean
import com.daltavia.module_chatroom.bean.ChatRoomBasicConfigBean
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceListBean
import com.daltavia.module_chatroom.bean.ChatRoomMusicBean
import com.daltavia.module_chatroom.bean.ChatRoomOperateVestListBean
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxGiftListBean
import com.daltavia.module_chatroom.bean.ChatRoomPartyBoxListBean
import com.daltavia.module_chatroom.bean.ChatRoomPlayCfgBean
import com.daltavia.module_chatroom.bean.ChatRoomRankListBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchDataBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchHistoryDataBean
import com.daltavia.module_chatroom.bean.ChatRoomSendGiftResultBean
import com.daltavia.module_chatroom.bean.ChatRoomSettleBean
import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.bean.ChatRoomUserListBean
import com.daltavia.module_chatroom.bean.MusicSubTabListBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMessageBean
import com.daltavia.module_chatroom.message.repsitory.request.ChatRoomMessageReq
import com.daltavia.module_chatroom.repository.request.ChatRoomBannerListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomChooseMusicReq
import com.daltavia.module_chatroom.repository.request.ChatRoomDetailsReq
import com.daltavia.module_chatroom.repository.request.ChatRoomEmptyCounterReq
import com.daltavia.module_chatroom.repository.request.ChatRoomEnterRoomReq
import com.daltavia.module_chatroom.repository.request.ChatRoomFixRoomInfoReq
import com.daltavia.module_chatroom.repository.request.ChatRoomFollowReq
import com.daltavia.module_chatroom.repository.request.ChatRoomFullRankReq
import com.daltavia.module_chatroom.repository.request.ChatRoomInfoCardReq
import com.daltavia.module_chatroom.repository.request.ChatRoomManagerListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomMicFaceListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomMusicReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateUserReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomOperateVestReq
import com.daltavia.module_chatroom.repository.request.ChatRoomPartyBoxReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRankReq
import com.daltavia.module_chatroom.repository.request.ChatRoomReceivePartyBoxReq
import com.daltavia.module_chatroom.repository.request.ChatRoomRoomListReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchHistoryReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSendGiftReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSendMicFaceReq
import com.daltavia.module_chatroom.repository.request.MusicSubTabListReq
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesIconBean
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.bean.ChatRoomRoomDetailsList
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRefreshReq
import com.daltavia.pins_common.bean.ChatRoomRoomListListBean
import com.daltavia.pins_rtc.repository.request.ChatRoomRemoveMusicReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each return type is the body type rather than Retrofit's Response, so a non-2xx status or a
 * network failure reaches the caller as an exception thrown from the suspend call, not as a value.
 * Methods typed BaseResponse<Any> leave their payload untyped.
 */
interface ChatRoomApiService {

    /**
     * 禁言用户
     */
    @POST("group/voiceRoom/muteUser")
    suspend fun operateMute(@Body request: ChatRoomOperateUserReq): BaseResponse<Any>

    /**
     * 设置用户管理员
     */
    @POST("group/voiceRoom/setRoomAdmin")
    suspend fun operateAdmin(@Body request: ChatRoomOperateUserReq): BaseResponse<Any>

    /**
     * 上报关注房间状态
     */
    @POST("group/voiceRoom/followRoom")
    suspend fun reportFollowState(@Body request: ChatRoomFollowReq): BaseResponse<Any>

    /**
     * 请求房间配置数据
     */
    @POST("group/voiceRoom/getRoomConfig")
    suspend fun getRoomConfig(@Body request: ChatRoomBaseReq): BaseResponse<ChatRoomBasicConfigBean>

    /**
     * 查询房间banner列表
     */
    @POST("group/voiceRoom/getBannerList")
    suspend fun getBannerList(@Body request: ChatRoomBannerListReq): BaseResponse<ChatRoomBannerListDataBean>

    /**
     * 获取房间list
     */
    @POST("group/voiceRoom/getRoomList")
    suspend fun requestChatRoomList(@Body request: ChatRoomRoomListReq): BaseResponse<ChatRoomRoomListListBean>

    /**
     * Entering a room returns ChatRoomEnterDetailsBean, the same model that requestRoomNotice
     * reads from getRoomDetail.
     */
    @POST("group/voiceRoom/enterRoom")
    suspend fun requestEnterRoom(@Body request: ChatRoomEnterRoomReq): BaseResponse<ChatRoomEnterDetailsBean>

    /**
     * Settlement data needs only the base room request, the same input getRoomConfig takes.
     */
    @POST("group/voiceRoom/getRoomSettleData")
    suspend fun requestRoomSettleData(@Body request: ChatRoomBaseReq): BaseResponse<ChatRoomSettleBean>

    /**
     * The play configuration list is fetched with the same base room request as settlement data.
     */
    @POST("group/voiceRoom/getPlayCfgList")
    suspend fun requestPlayCfgList(@Body request: ChatRoomBaseReq): BaseResponse<ChatRoomPlayCfgBean>

    /**
     * The admin, guest-record, mute and online list calls share ChatRoomManagerListReq and
     * ChatRoomUserListBean, so changing either type changes all four calls at once.
     */
    @POST("group/voiceRoom/getRoomAdminList")
    suspend fun getManagersList(@Body request: ChatRoomManagerListReq): BaseResponse<ChatRoomUserListBean>

    @POST("group/voiceRoom/getGuestRecordList")
    suspend fun getGuestRecordList(@Body request: ChatRoomManagerListReq): BaseResponse<ChatRoomUserListBean>

    @POST("group/voiceRoom/getMuteList")
    suspend fun getMuteList(@Body request: ChatRoomManagerListReq): BaseResponse<ChatRoomUserListBean>

    /**
     * Online users come back in the same user list model as admins and muted users.
     */
    @POST("group/voiceRoom/getOnlineUserList")
    suspend fun getOnlineList(@Body request: ChatRoomManagerListReq): BaseResponse<ChatRoomUserListBean>

    /**
     * Fetches one user's info card for the room, decoded into ChatRoomUserInfoBean.
     */
    @POST("group/voiceRoom/getUserInfoCard")
    suspend fun getUserInfoCard(@Body request: ChatRoomInfoCardReq): BaseResponse<ChatRoomUserInfoBean>

    /**
     * The music list is read here, while chooseMusic and removeMusic change it without returning a
     * typed payload.
     */
    @POST("group/voiceRoom/getMusicInfoList")
    suspend fun getMusicInfoList(@Body request: ChatRoomMusicReq): BaseResponse<ChatRoomMusicBean>

    @POST("group/voiceRoom/chooseMusic")
    suspend fun chooseMusic(@Body request: ChatRoomChooseMusicReq): BaseResponse<Any>

    /**
     * The request type for removing music comes from the pins_rtc package, unlike the module's
     * other music requests.
     */
    @POST("group/voiceRoom/removeMusic")
    suspend fun removeMusic(@Body request: ChatRoomRemoveMusicReq): BaseResponse<Any>

    /**
     * 发送聊天消息
     */
    @POST("/group/voiceRoom/sendChatMsg")
    suspend fun sendChatMsg(@Body request: ChatRoomMessageReq): BaseResponse<ChatRoomMessageBean>

    /**
     * 获取表情包列表
     */
    @POST("core/emojis/getEmojisList")
    suspend fun getMicFaceList(@Body request: ChatRoomMicFaceListReq): BaseResponse<ChatRoomMicFaceListBean>

    /**
     * 发送表情
     */
    @POST("core/emojis/sendEmojis")
    suspend fun sendMicFace(@Body request: ChatRoomSendMicFaceReq): BaseResponse<Any>

    /**
     * The music sub-tab list is fetched with its own request type, apart from getMusicInfoList.
     */
    @POST("group/voiceRoom/getMusicSubTabList")
    suspend fun getMusicSubTabList(@Body request: MusicSubTabListReq): BaseResponse<MusicSubTabListBean>

    /**
     * Party boxes are listed here, and receivePartyBox then claims one and returns the gifts it
     * held.
     */
    @POST("group/voiceRoom/getPartyBoxList")
    suspend fun requestPartyBox(@Body request: ChatRoomPartyBoxReq): BaseResponse<ChatRoomPartyBoxListBean>

    @POST("group/voiceRoom/receivePartyBox")
    suspend fun receivePartyBox(@Body request: ChatRoomReceivePartyBoxReq): BaseResponse<ChatRoomPartyBoxGiftListBean>

    /**
     * This call posts to the same getRankData path as requestRoomRank, and both decode into
     * ChatRoomRankListBean. Only the request body type differs, so the server can tell full-server
     * ranking from room ranking only by the body's fields.
     */
    @POST("group/voiceRoom/getRankData")
    suspend fun requestFullServerRank(@Body request: ChatRoomFullRankReq): BaseResponse<ChatRoomRankListBean>

    /**
     * Sending a gift returns a result bean rather than an untyped payload.
     */
    @POST("group/voiceRoom/giveGift")
    suspend fun requestSendGift(@Body request: ChatRoomSendGiftReq): BaseResponse<ChatRoomSendGiftResultBean>

    /**
     * See requestFullServerRank, which shares this path and response type.
     */
    @POST("group/voiceRoom/getRankData")
    suspend fun requestRoomRank(@Body request: ChatRoomRankReq): BaseResponse<ChatRoomRankListBean>

    /**
     * Following a user goes through a core endpoint with the base library's Follow and
     * FollowResult beans. This is separate from reportFollowState, which covers a room.
     */
    @POST("core/follow")
    suspend fun follow(@Body request: Follow): BaseResponse<FollowResult>

    /**
     * Unfollowing a user returns an untyped payload.
     */
    @POST("core/unFollow")
    suspend fun cancelFollow(@Body request: CancelFollow): BaseResponse<Any>

    /**
     * With the leading slash, Retrofit resolves this path against the host root and drops any path
     * segment of the base URL. Paths without the slash are appended to the base URL's path. The
     * payload is a bare list.
     */
    @POST("/group/voiceRoom/getVoiceAltLabelList")
    suspend fun getVoiceAltLabelList(@Body request: ChatRoomOperateVestListReq): BaseResponse<List<ChatRoomOperateVestListBean>>

    /**
     * Also slash-rooted, so it resolves from the host root like getVoiceAltLabelList.
     */
    @POST("/group/voiceRoom/setAltLabel")
    suspend fun setAltLabel(@Body request: ChatRoomOperateVestReq): BaseResponse<Any>

    /**
     * Clears a counter for the room, returning an untyped payload.
     */
    @POST("group/voiceRoom/clearCounter")
    suspend fun requestEmptyCounter(@Body request: ChatRoomEmptyCounterReq): BaseResponse<Any>

    /**
     * Search results and search history both use slash-rooted paths, each with its own request and
     * data types.
     */
    @POST("/group/voiceRoom/searchRoom")
    suspend fun requestSearchResult(@Body request: ChatRoomSearchReq): BaseResponse<ChatRoomSearchDataBean>

    /**
     * The paged search endpoint is decoded into the search history model.
     */
    @POST("/group/voiceRoom/searchRoomPage")
    suspend fun requestSearchHistory(@Body request: ChatRoomSearchHistoryReq): BaseResponse<ChatRoomSearchHistoryDataBean>

    /**
     * Despite its name, this posts to the general modifyRoomInfo endpoint with
     * ChatRoomFixRoomInfoReq.
     */
    @POST("group/voiceRoom/modifyRoomInfo")
    suspend fun saveRoomNotice(@Body request: ChatRoomFixRoomInfoReq): BaseResponse<Any>

    /**
     * This posts the same ChatRoomDetailsReq to the same getRoomDetail path as requestRoomDetails.
     * Each method reads the response into a different model, here ChatRoomEnterDetailsBean.
     */
    @POST("group/voiceRoom/getRoomDetail")
    suspend fun requestRoomNotice(@Body request: ChatRoomDetailsReq): BaseResponse<ChatRoomEnterDetailsBean>

    /**
     * Same endpoint and request as requestRoomNotice, but decoded into ChatRoomRoomDetailsList.
     */
    @POST("group/voiceRoom/getRoomDetail")
    suspend fun requestRoomDetails(@Body request: ChatRoomDetailsReq): BaseResponse<ChatRoomRoomDetailsList>

    /**
     * Reuses the room details request to send the follow-room message, with an untyped payload.
     */
    @POST("group/voiceRoom/sendFollowRoomMsg")
    suspend fun sendFollowRoomMsg(@Body request: ChatRoomDetailsReq): BaseResponse<Any>

    /**
     * 请求未开启红包信息
     */
    @POST("group/voiceRoom/redPacketUnopenListRefresh")
    suspend fun getRedEnvelopesUnOpenList(@Body request: ChatRoomRedEnvelopesRefreshReq): BaseResponse<ChatMsgRedEnvelopesIconBean>
}
