package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.RemarkNameRes
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService

/**
 * 备注昵称检查
 */
class EtcModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun checkRemarkNickname(request: RemarkNameRes): Observable<refreshHello> =
        apiService.checkRemarkNickname(request).compose(SchedulerUtils.ioToMain())
}
