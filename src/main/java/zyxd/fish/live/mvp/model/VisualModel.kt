/*
 * Wraps the ApiService call that fetches video configuration for a User. The Retrofit service is
 * created lazily on first use, and the request stream is returned with SchedulerUtils.ioToMain()
 * applied for the presenter to subscribe to.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.mvp.bean.User
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.VideoConfigInfo

class VisualModel : BaseModel() {
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * 获取视频配置信息
     */
    fun getVisualConfigInfo(user: User): Observable<HttpResult<VideoConfigInfo>> {
        return apiService.getVideoInfo(user).compose(SchedulerUtils.ioToMain())
    }
}
