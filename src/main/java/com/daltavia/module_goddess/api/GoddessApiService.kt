package com.daltavia.module_goddess.api

import com.daltavia.module_goddess.bean.GetBeautyGoddessInfoResponse
import com.daltavia.module_goddess.bean.GetNewGoddessDataByTabResponse
import com.daltavia.module_goddess.repository.request.GetNewGoddessDataByTabRequest
import com.daltavia.module_goddess.repository.request.SubmitBeautyGoddessReviewRequest
import com.daltavia.network.response.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 女神模块接口服务
 */
interface GoddessApiService {

    /**
     * 获取女神列表（按Tab分类）
     */
    @POST("core/getNewGoddessDataByTab")
    suspend fun getNewGoddessDataByTab(@Body request: GetNewGoddessDataByTabRequest): BaseResponse<GetNewGoddessDataByTabResponse>

    /**
     * 获取美丽女神入口信息/审核状态。
     */
    @POST("core/getBeautyGoddessInfo")
    suspend fun getBeautyGoddessInfo(@Body request: Any): BaseResponse<GetBeautyGoddessInfoResponse>

    /**
     * 提交美丽女神申请。
     */
    @POST("core/submitBeautyGoddessReview")
    suspend fun submitBeautyGoddessReview(
        @Body request: SubmitBeautyGoddessReviewRequest
    ): BaseResponse<Any>

}
