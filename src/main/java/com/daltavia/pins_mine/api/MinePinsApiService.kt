/*
 * Declares the Retrofit POST endpoints the mine module calls: relation list, removing intimacy and
 * blacklist entries, home page info, share dialog config, share completion, and the group invite
 * panel list. Each is a suspend function taking its request as the body and returning a
 * BaseResponse wrapper. The three action calls type their payload as Any.
 */
package com.daltavia.pins_mine.api

import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_mine.bean.GlobalShareMsgBean
import com.daltavia.pins_mine.bean.HomePageInfoBean
import com.daltavia.pins_mine.bean.RelationListBean
import com.daltavia.pins_mine.repository.request.ChatRoomShareRoomReq
import com.daltavia.pins_mine.repository.request.HomePageInfoReq
import com.daltavia.pins_mine.repository.request.RelationReq
import com.daltavia.pins_mine.repository.request.RemoveBlackReq
import com.daltavia.pins_mine.repository.request.RemoveIntimacyReq
import com.daltavia.pins_mine.repository.request.ShareInfoReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, and every method here must be called from a coroutine.
 */
interface MinePinsApiService {
    /**
     * 获取我的关系列表
     */
    @POST("core/myFollowList")
    suspend fun getRelationList(
        @Body request: RelationReq
    ): BaseResponse<RelationListBean>

    /**
     * 解除亲密关系
     */
    @POST("/core/intimacyBlacklist")
    suspend fun uploadIntimacyBlacklist(
        @Body request: RemoveIntimacyReq
    ): BaseResponse<Any>

    /**
     * 解除拉黑
     */
    @POST("core/blacklist")
    suspend fun uploadBlackList(
        @Body request: RemoveBlackReq
    ): BaseResponse<Any>


    /**
     * 首页信息获取
     */
    @POST("core/homePageInfo")
    suspend fun homePageInfo(
        @Body request: HomePageInfoReq
    ): BaseResponse<HomePageInfoBean>

    /**
     * 获取分享弹窗配置信息
     */
    @POST("core/sharePage")
    suspend fun requestShareInfo(
        @Body request: ShareInfoReq
    ): BaseResponse<GlobalShareMsgBean>

    /**
     * 分享完成
     */
    @POST("core/share")
    suspend fun requestShareRoomInApp(
        @Body request: ChatRoomShareRoomReq
    ): BaseResponse<Any>

    /**
     * A path starting with a slash is resolved by Retrofit from the host root, dropping any path
     * part of the base URL, as with intimacyBlacklist.
     */
    @POST("/group/invitePanelList")
    suspend fun invitePanelList(
        @Body request: invitePanelListReq
    ): BaseResponse<invitePanelListData>

}
