/*
 * Fetches app configuration over HTTP: HTML page addresses, banner lists, feature switches and
 * license settings. Each suspend method hands one call on the shared service to the inherited
 * executeHttp and returns whatever that produces, so callers must run in a coroutine.
 */
package com.daltavia.pins_appconfig.repository

import com.daltavia.pins_appconfig.api.AppConfigPinsApiService
import com.daltavia.pins_appconfig.repository.request.AppConfigReq
import com.daltavia.pins_appconfig.repository.request.SwitchConfigReq
import com.daltavia.pins_appconfig.repository.request.VolcEngineLicenseConfigReq
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager

class AppConfigPinsRepository : BaseRepository() {

    /**
     * Built by RetrofitManager on first use, then reused by all four request methods of this
     * instance.
     */
    private val apiService by lazy {
        RetrofitManager.getApiService(
            AppConfigPinsApiService::class.java
        )
    }

    /**
     * 获取Html文件地址
     */
    suspend fun requestHtmlConfig(req: AppConfigReq) = executeHttp {
        apiService.requestHtmlUrl(req)
    }

    /**
     * 获取Banner列表
     */
    suspend fun requestBannerList(req: AppConfigReq) = executeHttp {
        apiService.requestBannerList(req)
    }

    /**
     * 获取App的各类功能开关
     * */
    suspend fun switchConfig(req: SwitchConfigReq) = executeHttp {
        apiService.switchConfig(req)
    }

    /**
     * 获取火山引擎的License配置
     */
    suspend fun getVolcEngineLicenseConfig(req: VolcEngineLicenseConfigReq) = executeHttp {
        apiService.getVolcEngineLicenseConfig(req)
    }
}
