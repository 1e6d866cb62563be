/*
 * Declares the Retrofit call that POSTs an OssConfigReq body to core/getOssCfg and returns a
 * BaseResponse whose OssConfigBean data may be null.
 */
package com.daltavia.pins_upload.api

import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_upload.bean.OssConfigBean
import com.daltavia.pins_upload.repository.request.OssConfigReq
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadApiService {

    // 获取oss配置信息
    @POST("core/getOssCfg")
    suspend fun getOssConfig(@Body oss: OssConfigReq): BaseResponse<OssConfigBean?>
}
