/*
 * Handles image upload and dynamic publishing through one lazily created ApiService. Both methods
 * return Observables composed with SchedulerUtils.ioToMain() and leave subscribing to the caller.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.UploadPersonImage
import com.callenia.baselibrary.bean.publishDynamicRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.refreshHello

class PicModel : BaseModel() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    fun uploadImage(uploadPersonImage: UploadPersonImage): Observable<HttpResult<Any>> {
        return apiService.uploadImg(uploadPersonImage).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Unlike uploadImage, this stream emits a refreshHello directly rather than inside an
     * HttpResult wrapper, so callers read the response type as it is.
     */
    fun getpublishDynamic(picOrVideo: publishDynamicRequest): Observable<refreshHello> {
        return apiService.getpublishDynamic(picOrVideo).compose(SchedulerUtils.ioToMain())
    }

}
