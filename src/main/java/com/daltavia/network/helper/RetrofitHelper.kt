/*
 * Builds a Retrofit that sends requests through the given OkHttp client and converts bodies with
 * the shared BeanGson.gson instance.
 */
package com.daltavia.network.helper

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    fun provideRetrofit(baseUrl: String, httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(BeanGson.gson))
        .client(httpClient)
        .build()
}
