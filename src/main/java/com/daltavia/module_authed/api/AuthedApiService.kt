/*
 * Declares two Retrofit endpoints, one used by each repository in this module; each suspend method
 * POSTs its argument as the serialized request body to a relative path and returns the decoded
 * BaseResponse wrapper.
 */
package com.daltavia.module_authed.api

import com.callenia.baselibrary.bean.H5menuResult
import com.callenia.baselibrary.bean.UserAuthInfoRespond
import com.daltavia.module_authed.bean.LiveDetectBean
import com.daltavia.module_authed.repository.request.LiveDetectReq
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthedApiService {
    
    /**
     * 获取用户认证信息
     */
    @POST(value = "core/getUserAuthInfo")
    suspend fun getUserAuthInfo(@Body request: H5menuResult): BaseResponse<UserAuthInfoRespond>

    /**
     * 请求用户判定是不是本人照片
     */
    @POST(value = "core/livePersonAuthRecheck")
    suspend fun requestUserLiveDetectPhoto(@Body request: LiveDetectReq): BaseResponse<LiveDetectBean>

}
