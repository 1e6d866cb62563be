/*
 * Declares suspend Retrofit POST endpoints, each taking a JSON body and returning a BaseResponse.
 */
package com.daltavia.pins_common.api

import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_common.bean.ChatRoomRecommendBean
import com.daltavia.pins_common.bean.ServerTimeBean
import com.daltavia.pins_common.bean.request.ChatRoomRecommendReq
import com.daltavia.pins_common.repsitory.request.UserIdReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit resolves "/core/serverInfo" from the host root, but "group/voiceRoom/getRecInfo"
 * relative to the base URL path.
 */
interface CommonService {
    /**
     * 获取ServerTime
     */
    @POST("/core/serverInfo")
    suspend fun requestServerTime(@Body request: UserIdReq): BaseResponse<ServerTimeBean>

    /**
     * 获取推荐房间
     */
    @POST("group/voiceRoom/getRecInfo")
    suspend fun requestRecommendRoom(@Body request: ChatRoomRecommendReq): BaseResponse<ChatRoomRecommendBean>
}
