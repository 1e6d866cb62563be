/*
 * Supplies a factory that asks RetrofitHelper for an ApiService on each call.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.utils.http.RetrofitHelper

import zyxd.fish.live.api.ApiService

internal val apiServiceProvider: () -> ApiService = {
        RetrofitHelper.getApiService(ApiService::class.java)
    }
