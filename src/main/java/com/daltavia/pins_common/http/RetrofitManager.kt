/*
 * Supplies the shared Retrofit client. The base URL is read from GlobalAppConfigManager when this
 * object is first initialised, so updateBaseHttpUrl must run before first use.
 */
package com.daltavia.pins_common.http

import com.daltavia.network.core.AbsRetrofitClient
import com.daltavia.network.core.HttpConfig
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import okhttp3.Interceptor

object RetrofitManager : AbsRetrofitClient(GlobalAppConfigManager.getBaseHttpUrl()) {

    override fun getInterceptorList(): MutableList<Interceptor> {
        // A null interceptor list yields an empty mutable list rather than null.
        return GlobalAppConfigManager.appConfig.okHttpInterceptors?.toMutableList() ?: arrayListOf()
    }

    override fun getHttpConfig(): HttpConfig {
        return with(GlobalAppConfigManager) {
            HttpConfig(appConfig.connectTimeout, appConfig.readTimeout, appConfig.writeTimeout, 50)
        }
    }

}
