package com.daltavia.pins_common.config

import com.daltavia.frame.ability.IHttpStatusErrorListener
import com.daltavia.pins_common.interf.IAccountState
import okhttp3.Interceptor

/**
 * 全局配置类，存放一些和业务相关的配置
 */
class GlobalAppConfigBean(
    private val logOpen: Boolean,
    val apiSuccessCode: Int,
    val connectTimeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
    val okHttpInterceptors: List<Interceptor>?,
    val responseErrorListener: IHttpStatusErrorListener?,
    val accountStateManager: IAccountState?
)
