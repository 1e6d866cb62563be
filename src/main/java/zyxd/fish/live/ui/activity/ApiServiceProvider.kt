/*
 * Exposes ApiService as a function type and a default value; each call asks RetrofitHelper for the
 * service again.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.utils.http.RetrofitHelper
import zyxd.fish.live.api.ApiService

typealias ApiServiceProvider = () -> ApiService
val apiServiceProvider: ApiServiceProvider = {
    RetrofitHelper.getApiService(ApiService::class.java)
}
