/*
 * Declares Retrofit endpoints for logging in and fetching user info; each sends its request object
 * as the POST body and returns the result wrapped in BaseResponse.
 */
package com.daltavia.pins_account.api

import com.callenia.baselibrary.bean.LoginRequest
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_account.bean.LoginInfoBean
import com.daltavia.pins_account.bean.UserInfoBean
import com.daltavia.pins_account.repository.request.UserInfoReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths resolve against the Retrofit base URL, and the suspend methods must be called from a
 * coroutine.
 */
interface AccountPinsApiService {

    /**
     * 登录请求
     */
    @POST("login/login")
    suspend fun requestLoginInfo(@Body request: LoginRequest): BaseResponse<LoginInfoBean>

    /**
     * 获取用户信息
     */
    @POST("core/userInfo")
    suspend fun getUserInfo(@Body request: UserInfoReq): BaseResponse<UserInfoBean>
}
