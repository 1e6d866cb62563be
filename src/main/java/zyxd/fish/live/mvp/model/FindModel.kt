/*
 * Wraps ApiService endpoints, one method per call, and does no checking of its own. Each method
 * passes its request object unchanged to ApiService, composes the result with
 * SchedulerUtils.ioToMain() and returns the Observable. FindModel never subscribes, keeps no
 * disposables and handles no errors. The caller therefore owns the subscription, its disposal and
 * what happens on failure.
 */
package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.DynamicDeleteRequest
import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.bean.RecommListRequest
import com.callenia.baselibrary.bean.ResetAccountRequest
import com.callenia.baselibrary.bean.TaskInfoRequest
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.UploadUserAuthData
import com.callenia.baselibrary.bean.VersionCheck
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.NextUserList
import com.callenia.baselibrary.bean.OssRespond
import com.callenia.baselibrary.bean.PerfectRespond
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.bean.VersionInfo
import com.callenia.baselibrary.bean.refreshHello2

class FindModel : BaseModel() {
    /**
     * Built on first access rather than at construction. Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * The location argument is forwarded as is, with no field checks before the call.
     */
    fun getNextUserList(location: Test): Observable<HttpResult<NextUserList>> =
            apiService.getNextUserList(location).compose(SchedulerUtils.ioToMain())

    fun startResetAccount(request: ResetAccountRequest): Observable<HttpResult<Any>> =
            apiService.requestReset(request).compose(SchedulerUtils.ioToMain())

    /**
     * This return type and the one of getwechatTakeout are inferred from ApiService, so changing
     * those declarations changes what callers receive. Unlike GuideDialogModel.sendTaskResult,
     * this sends even when taskId is zero or negative.
     */
    fun sendTaskResult(request: TaskInfoRequest) =
            apiService.sendTaskResult(request).compose(SchedulerUtils.ioToMain())

    fun getwechatTakeout(videoCall: RecommListRequest) =
            apiService.getwechatTakeout(videoCall).compose(SchedulerUtils.ioToMain())

    fun perfectInfo(perfect: Perfect): Observable<HttpResult<PerfectRespond>> =
            apiService.uploadUserBaseInfo(perfect).compose(SchedulerUtils.ioToMain())

    fun getVersionInfo(versionCheck: VersionCheck): Observable<HttpResult<VersionInfo>> =
            apiService.versionCheck(versionCheck).compose(SchedulerUtils.ioToMain())

    fun deleteDynamic(requestInfo: DynamicDeleteRequest): Observable<HttpResult<Any>> =
            apiService.deleteDynamic(requestInfo).compose(SchedulerUtils.ioToMain())

    fun getOssCfg(json: Test): Observable<HttpResult<OssRespond>> =
            apiService.getOssCfg(json).compose(SchedulerUtils.ioToMain())

    fun requestPersonaHome(request: PersonaRequest): Observable<HttpResult<PersonaRespond>> =
            apiService.getPersonaHome(request).compose(SchedulerUtils.ioToMain())

    fun uploadUserAuthData(request: UploadUserAuthData): Observable<HttpResult<refreshHello2>> =
            apiService.uploadUserAuthData(request).compose(SchedulerUtils.ioToMain())

    fun setContactDetails(request: ChangeContactData): Observable<HttpResult<Any>> =
            apiService.setContactDetails(request).compose(SchedulerUtils.ioToMain())
}
