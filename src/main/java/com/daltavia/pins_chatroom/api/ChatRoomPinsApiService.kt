/*
 * Declares the Retrofit endpoints that the chat room feature calls. They cover creation checks and
 * creation, title lookup, cover upload, password checks, entering and leaving a room, mic seat
 * actions, heartbeat refresh, recommendations, red envelopes, and the user's package balance.
 * Every method is a suspend POST that sends its argument as the request body to a path relative to
 * the Retrofit base URL. Each result is wrapped in BaseResponse with a nullable payload, and Any?
 * is used where the caller reads nothing beyond the wrapper. The methods share no state and impose
 * no call order, so each one must be called from a coroutine.
 */
package com.daltavia.pins_chatroom.api

import com.callenia.baselibrary.bean.ChatRoomCheckInfo
import com.callenia.baselibrary.bean.ChatRoomTitleInfo
import com.callenia.baselibrary.bean.PackageRes
import com.callenia.baselibrary.bean.UserMoney
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_chatroom.bean.ChatRoomCheckCreateBean
import com.daltavia.pins_chatroom.bean.ChatRoomHeartbeatBean
import com.daltavia.pins_chatroom.bean.ChatRoomMicUserInfoBean
import com.daltavia.pins_chatroom.bean.ChatRoomModifyInfoReq
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesDetailBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesRoomBean
import com.daltavia.pins_chatroom.bean.CreateRoomResultBean
import com.daltavia.pins_chatroom.repository.request.ChatRoomBaseReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCheckReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomCreateRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomExitRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomKickUserReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicDownReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMicInfoReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomMuteMicReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesDetailReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReceiveReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomRedEnvelopesRoomReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomSendRedEnvelopesReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomUploadCoverReq
import com.daltavia.pins_chatroom.repository.request.ChatRoomVerifyRoomPswReq
import com.daltavia.pins_common.bean.ChatRoomRecommendBean
import com.daltavia.pins_common.bean.request.ChatRoomCheckCreateReq
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatRoomPinsApiService {

    /**
     * This is the only endpoint here whose request parameter is non-null, so a null body is
     * rejected at compile time rather than at call time. Its payload is ChatRoomCheckCreateBean.
     */
    @POST("group/voiceRoom/checkCreate")
    suspend fun checkRoomCreate(@Body request: ChatRoomCheckCreateReq): BaseResponse<ChatRoomCheckCreateBean?>

    //创建直播间
    @POST("group/voiceRoom/createRoom")
    suspend fun createChatRoom(@Body request: ChatRoomCreateRoomReq): BaseResponse<CreateRoomResultBean?>

    //根据标签获取房间标题信息
    @POST("group/voiceRoom/getRoomListByLabel")
    suspend fun requestRoomTitleInfo(@Body request: Any?): BaseResponse<ChatRoomTitleInfo?>

    // 上传直播间封面
    @POST("group/voiceRoom/uploadRoomCover")
    suspend fun uploadChatRoomCover(@Body request: ChatRoomUploadCoverReq?): BaseResponse<Any?>

    // 验证直播间密码是否正确
    @POST("im/verifyRoomPassword")
    suspend fun verifyRoomPassword(@Body request: ChatRoomVerifyRoomPswReq?): BaseResponse<Any?>

    //请求进入房间前的预检查
    @POST("group/voiceRoom/enterRoomPreChek")
    suspend fun requestPreCheckRoomInfo(@Body request: ChatRoomCheckReq?): BaseResponse<ChatRoomCheckInfo?>

    //退出房间
    @POST("group/voiceRoom/exitRoom")
    suspend fun requestExitRoom(@Body request: ChatRoomExitRoomReq?): BaseResponse<Any?>

    //修改房间信息
    @POST("group/voiceRoom/modifyRoomInfo")
    suspend fun requestModifyRoomInfo(@Body request: ChatRoomModifyInfoReq?): BaseResponse<Any?>


    //开麦接口
    @POST("group/voiceRoom/onMic")
    suspend fun applyUpMic(@Body request: ChatRoomMicInfoReq?): BaseResponse<Any?>

    //关麦接口
    @POST("group/voiceRoom/downMic")
    suspend fun downMic(@Body request: ChatRoomMicDownReq?): BaseResponse<Any?>

    //房间刷新信息
    @POST("group/voiceRoom/refreshRoomData")
    suspend fun refreshRoomData(@Body request: ChatRoomBaseReq?): BaseResponse<ChatRoomHeartbeatBean?>

    //抱TA上麦
    @POST("group/voiceRoom/optUserOnMic")
    suspend fun optUserOnMic(@Body request: ChatRoomKickUserReq?): BaseResponse<Any?>

    //踢人
    @POST("group/voiceRoom/kickUser")
    suspend fun kickUser(@Body request: ChatRoomKickUserReq?): BaseResponse<Any?>

    //锁位置
    @POST("group/voiceRoom/lockMic")
    suspend fun lockMic(@Body request: ChatRoomMuteMicReq?): BaseResponse<Any?>

    //禁麦
    @POST("group/voiceRoom/muteMic")
    suspend fun muteMic(@Body request: ChatRoomMuteMicReq?): BaseResponse<Any?>

    // 直播间麦上用户详情
    @POST("group/voiceRoom/getMicUserInfo")
    suspend fun getMicUserInfo(@Body request: ChatRoomMicInfoReq?): BaseResponse<ChatRoomMicUserInfoBean?>

    //关闭房间
    @POST("group/voiceRoom/closeRoom")
    suspend fun closeRoom(@Body request: ChatRoomExitRoomReq?): BaseResponse<Any?>

    //获取推荐的直播间信息
    @POST("group/voiceRoom/getRecInfo")
    suspend fun requestRecommendRoom(@Body request: ChatRoomRecommendReq?): BaseResponse<ChatRoomRecommendBean?>

    /**
     * This sends a red envelope. The payload is untyped, so the caller can only judge success from
     * the BaseResponse wrapper fields.
     */
    @POST("group/voiceRoom/redPacketSend")
    suspend fun sendRedEnvelopes(@Body request: ChatRoomSendRedEnvelopesReq?): BaseResponse<Any?>

    /**
     * This fetches the red envelope state for a room, described by ChatRoomRedEnvelopesRoomReq,
     * and returns it as ChatRoomRedEnvelopesRoomBean.
     */
    @POST("group/voiceRoom/redPacketRec")
    suspend fun getRedEnvelopesRoom(@Body request: ChatRoomRedEnvelopesRoomReq?): BaseResponse<ChatRoomRedEnvelopesRoomBean?>

    @POST("group/voiceRoom/redPacketGrab")
    suspend fun receiveRedEnvelopes(@Body user: ChatRoomRedEnvelopesReceiveReq?): BaseResponse<Any?>

    /**
     * This returns the detail record for one red envelope, selected by the fields of
     * ChatRoomRedEnvelopesDetailReq.
     */
    @POST("group/voiceRoom/redPacketDetail")
    suspend fun requestRedEnvelopesDetail(@Body user: ChatRoomRedEnvelopesDetailReq?): BaseResponse<ChatRoomRedEnvelopesDetailBean?>

    /**
     * This hits the paged red envelope endpoint. Any paging values must be carried inside
     * ChatRoomRedEnvelopesReq, because the method takes no separate query parameters.
     */
    @POST("group/voiceRoom/redPacketPage")
    suspend fun requestRedEnvelopes(@Body request: ChatRoomRedEnvelopesReq?): BaseResponse<ChatRoomRedEnvelopesBean?>

    /**
     * Unlike the group/voiceRoom paths above, and the im path used for password checks, this goes
     * under core. It returns UserMoney, and its body parameter is also named user.
     */
    @POST("core/userPackage")
    suspend fun getUserPackage(@Body user: PackageRes?): BaseResponse<UserMoney?>
}
