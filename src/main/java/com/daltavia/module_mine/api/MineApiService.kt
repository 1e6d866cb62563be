/*
 * Retrofit endpoint that POSTs a FamilyHomeReq as the request body to group/familyHomePage and
 * suspends until a BaseResponse of FamilyHomeBean arrives.
 */
package com.daltavia.module_mine.api

import com.daltavia.module_mine.bean.FamilyHomeBean
import com.daltavia.module_mine.repository.request.FamilyHomeReq
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MineApiService {

    @POST("group/familyHomePage")
    suspend fun requestFamilyHomePage(@Body request: FamilyHomeReq): BaseResponse<FamilyHomeBean>
}
