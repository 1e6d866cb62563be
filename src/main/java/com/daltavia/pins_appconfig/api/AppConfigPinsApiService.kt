package com.daltavia.pins_appconfig.api

import com.callenia.baselibrary.bean.AppInitRequest
import com.callenia.baselibrary.bean.AppInitResult
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_appconfig.bean.BannerListBean
import com.daltavia.pins_appconfig.bean.HtmlInfoBean
import com.daltavia.pins_appconfig.bean.ServerTimeBean
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.bean.VolcEngineLicenseConfigBean
import com.daltavia.pins_appconfig.repository.request.AppConfigReq
import com.daltavia.pins_appconfig.repository.request.ServerTimeReq
import com.daltavia.pins_appconfig.repository.request.SwitchConfigReq
import com.daltavia.pins_appconfig.repository.request.VolcEngineLicenseConfigReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * pins协程类型的接口
 *
 */
interface AppConfigPinsApiService {
    /**
     * 请求Html地址
     */
    @POST("core/getH5MenuCfg")
    suspend fun requestHtmlUrl(@Body appConfigReq: AppConfigReq): BaseResponse<HtmlInfoBean?>

    /**
     * 请求轮播图广告列表
     */
    @POST("core/bannerList")
    suspend fun requestBannerList(@Body appConfigReq: AppConfigReq): BaseResponse<BannerListBean?>

    /**
     * 请求服务器时间
     */
    @POST("core/serverInfo")
    suspend fun requestServerTime(@Body appConfigReq: ServerTimeReq): BaseResponse<ServerTimeBean?>

    /**
     * 获取服务端开关配置接口
     */
    @POST("core/switchConfig")
    suspend fun switchConfig(@Body appConfigReq: SwitchConfigReq): BaseResponse<SwitchConfigBean?>

    /**
     * App初始化接口
     */
    @POST("/login/initApp")
    suspend fun appInit(@Body appInitRequest: AppInitRequest): BaseResponse<AppInitResult>

    /**
     * 获取VolcEngineLicense配置
     */
    @POST("core/getVolcEngineLicenseCfg")
    suspend fun getVolcEngineLicenseConfig(@Body appConfigReq: VolcEngineLicenseConfigReq): BaseResponse<VolcEngineLicenseConfigBean?>
}
