package zyxd.fish.live.mvp.model

import com.callenia.baselibrary.bean.BindInviteCodeRequest
import com.callenia.baselibrary.bean.EditUserDetailRequest
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.bean.RequestUserInfo
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserInfoRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/**
 * 编辑资料与我的信息：资料配置、个人主页、用户信息、H5 链接、礼物列表、绑定邀请码，均以当前用户请求
 */
class EditMyInfoModel : RequestBase() {

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    fun requestEditInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getEditDetailInfo(EditUserDetailRequest(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun requestPersonaInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getPersonaHome(PersonaRequest(AppUtils.getUserId(), AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun requestMineUserInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getUserInfo(UserInfoRequest(AppUtils.getUserId(), 0L, AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun requestHtmlInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.getHtmlUrl(UserId(AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun requestGiftInfo(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.requestGiftList(RequestUserInfo(AppUtils.getUserId(), AppUtils.getUserId())).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }

    fun bindInviteCode(inviteCode: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) return
        addDisposable(apiService.bindInviteCode(BindInviteCodeRequest(AppUtils.getUserId(), inviteCode)).compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ parseCallback(it, methName, null, 0, true, null) },
                { parseCallback(null, methName, null, 0, true, it) }), methName)
    }
}
