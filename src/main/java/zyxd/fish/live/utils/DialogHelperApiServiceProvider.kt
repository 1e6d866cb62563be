/*
 * Asks RetrofitHelper for an ApiService every time it is invoked, serving as a no-argument
 * function.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.utils.http.RetrofitHelper
import zyxd.fish.live.api.ApiService

internal object DialogHelperApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return RetrofitHelper.getApiService(ApiService::class.java)
    }
}
