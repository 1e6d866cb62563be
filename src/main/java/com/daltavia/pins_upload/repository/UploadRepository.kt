/*
 * Wraps the upload API for the ViewModel. The Retrofit service is created through RetrofitManager
 * on first use. Each config request runs inside BaseRepository's executeHttp, which turns the
 * BaseResponse into the HttpResult that callers match on.
 */
package com.daltavia.pins_upload.repository

import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import com.daltavia.pins_upload.api.UploadApiService
import com.daltavia.pins_upload.bean.OssConfigBean
import com.daltavia.pins_upload.repository.request.OssConfigReq

/**
 * 文件上传业务层处理
 */
class UploadRepository : BaseRepository() {
    private val apiService: UploadApiService by lazy {
        RetrofitManager.getApiService(UploadApiService::class.java)
    }

    /**
     * 获取上传OSS配置信息
     */
    suspend fun requestOssConfig(ossConfig: OssConfigReq): HttpResult<OssConfigBean?> {
        return executeHttp {
            apiService.getOssConfig(ossConfig)
        }
    }

}
