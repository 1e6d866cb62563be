/*
 * Builds one Retrofit instance per client from the base URL and an OkHttp client set up with the
 * subclass's HttpConfig and interceptors, then creates API service proxies from it.
 */
package com.daltavia.network.core

import com.daltavia.network.helper.HttpClientHelper
import com.daltavia.network.helper.RetrofitHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class AbsRetrofitClient(val baseUrl: String) {
    // Built during construction, so subclasses' getHttpConfig()/getInterceptorList() run before their own init
    protected val mRetrofit: Retrofit = RetrofitHelper().provideRetrofit(baseUrl, provideHttpClient())
    private fun provideHttpClient(): OkHttpClient = HttpClientHelper().provideOkHttpClient(getHttpConfig(), getInterceptorList())
    /**
     * Open so subclasses can change how proxies are made; by default each call asks
     * Retrofit.create for one.
     */
    open fun <ApiService> getApiService(service: Class<ApiService>): ApiService = mRetrofit.create(service)

    protected abstract fun getHttpConfig(): HttpConfig
    protected abstract fun getInterceptorList(): MutableList<Interceptor>
}
