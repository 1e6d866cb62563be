/*
 * Extends BaseModel, keeping just a lazily built ApiService from RetrofitHelper and no request
 * methods.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.utils.http.RetrofitHelper
import zyxd.fish.live.api.ApiService

class HotModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

}
