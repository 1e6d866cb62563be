/*
 * Wraps six ApiService calls for quick matching and video covers. Each method passes its request
 * object to the same-named service method, composes SchedulerUtils.ioToMain and returns the
 * Observable. Nothing here subscribes, retries or inspects the response, so callers choose how to
 * handle HttpResult codes and refreshHello results and own each subscription's lifetime.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.startmatchRequest
import com.callenia.baselibrary.bean.uploadVideoCoverRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch

class matchModel : BaseModel() {

    /**
     * Built on first use, so creating the model does not touch RetrofitHelper; every later call
     * reuses the same service instance.
     */
    private val apiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }


    /**
     * The returned Observable is not subscribed here, so no request is started by this call alone.
     */
    fun startQuickMatch(json: startmatchRequest): Observable<HttpResult<startmatch>> {

        var result = apiService.startQuickMatch(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

    fun getuploadVideoCover(json: uploadVideoCoverRequest): Observable<refreshHello> {

        var result = apiService.getuploadVideoCover(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

    fun getmyVideoCoverList(json: Test): Observable<HttpResult<myVideoCoverList>> {

        var result = apiService.getmyVideoCoverList(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

    fun getdelVideoCover(json: RequestUserInfo): Observable<refreshHello> {

        var result = apiService.getdelVideoCover(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

    fun getuseVideoCover(json: RequestUserInfo): Observable<refreshHello> {

        var result = apiService.getuseVideoCover(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

    /**
     * Takes the same Test request type as getmyVideoCoverList and returns the refreshHello shape
     * used by the cover and cancel calls.
     */
    fun getcancelQuickMatch(json: Test): Observable<refreshHello> {

        var result = apiService.getcancelQuickMatch(json)
            .compose(SchedulerUtils.ioToMain())

        return result
    }

}
