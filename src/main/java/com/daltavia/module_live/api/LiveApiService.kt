/*
 * Declares two Retrofit POST endpoints as suspend functions, each sending its request object as
 * the body and returning the reply wrapped in BaseResponse.
 */
package com.daltavia.module_live.api

import com.daltavia.module_live.bean.GetLiveRoomListBean
import com.daltavia.module_live.repository.request.GetLiveRoomListReq
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveApiService {

    @POST("im/getLiveRoomList")
    suspend fun getLiveRoomList(@Body request: GetLiveRoomListReq): BaseResponse<GetLiveRoomListBean>

    @POST("group/familyHomePage")
    suspend fun requestFamilyHomePage(@Body request: Any): BaseResponse<Any>

}
