/*
 * Runs the user search: getSearchUserList sends a HomeSearch body to apiService.searchUserList. It
 * returns an Observable of HttpResult<HomeSearchList> after composing it with
 * SchedulerUtils.ioToMain().
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.HomeSearch
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HomeSearchList
import com.callenia.baselibrary.bean.HttpResult

class SearchModel : BaseModel() {

    /**
     * Kotlin's lazy initialises this once, on first access.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun getSearchUserList(homeSearch: HomeSearch): Observable<HttpResult<HomeSearchList>> {
        return apiService.searchUserList(homeSearch).compose(SchedulerUtils.ioToMain())
    }

}
