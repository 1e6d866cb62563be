/*
 * Runs FindModel requests as Rx streams, each retried through RetryWithDelay and registered with
 * addSubscription so the base presenter holds its subscription. getNextUserList is the one call
 * that reports to the attached FindContract view, showing a loading view first and closing it on
 * either outcome. The other calls report to a RequestCallback or RequestBack passed in by the
 * caller: a non-zero response code goes to onFail, code 0 goes to onSuccess, and stream errors
 * become onFail with a fixed prefix and code. getTakeOut and checkVersion also hand non-zero codes
 * to SettingUtil.errorCode with the given Activity.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import android.util.Log

import com.callenia.baselibrary.bean.DynamicDeleteRequest
import com.callenia.baselibrary.bean.Perfect
import com.callenia.baselibrary.bean.PersonaRequest
import com.callenia.baselibrary.bean.RecommListRequest
import com.callenia.baselibrary.bean.ResetAccountRequest
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.VersionCheck
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay

import io.reactivex.disposables.Disposable

import zyxd.fish.live.base.BasePresenter
import zyxd.fish.live.callback.RequestCallback
import zyxd.fish.live.mvp.contract.FindContract
import zyxd.fish.live.mvp.model.FindModel
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.SettingUtil

class FindPresenter : BasePresenter<FindContract.View>() {

    /**
     * Created on first use, so a presenter that issues no request never builds the model.
     */
    private val model: FindModel by lazy { FindModel() }

    fun getNextUserList(text: Test) {
        // The loading view is shown on whatever Activity ZyBaseAgent currently returns, not on one
        // passed in.
        MyLoadViewManager.show(ZyBaseAgent.getActivity())
        Log.i("getNextUserList", text.toString())
        val nextUserList = model.getNextUserList(text).retryWhen(RetryWithDelay()).subscribe({ result ->
            mView?.let {
                Log.i("getNextUserList", result.toString())
                // A non-zero code is a server-side failure; only code 0 carries data.
                if (result.code != 0) {
                    it.showError(result.code, result.msgCode, result.msg)
                } else {
                    it.getNextUserListSuccess(result.data)
                }
                MyLoadViewManager.close()
            }
        }, { e ->
            mView?.let {
                // The loader is closed before the error is shown, and, as on success, only while a
                // view is attached.
                MyLoadViewManager.close()
                it.showError(0, 0, "" + e.message)
            }
        })
        addSubscription(nextUserList)
    }

    /**
     * 注销账号
     * @param context Activity
     * @param request ResetAccountRequest
     * @param callback RequestCallback
     */
    fun resetAccount(context: Activity, request: ResetAccountRequest, callback: RequestCallback) {
        // The context parameter is not read here; the outcome goes only to the callback, with 6 as
        // the last argument on every path, where the other calls pass 0.
        val resetAccount = model.startResetAccount(request).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                callback.onFail(it.msg, it.code, 6)
            } else {
                callback.onSuccess(it.data, it.msg, it.code, 6)
            }
        }, {
            // The exception is discarded and the failure always reports code -1.
            callback.onFail("注销未知错误", -1, 6)
        })
        addSubscription(resetAccount)
    }

    /**
     * 外卖
     */
    fun getTakeOut(context: Activity, request: RecommListRequest, callback: RequestCallback) {
        // Stream errors report code 0, the same code a success carries, so only the choice of
        // onFail or onSuccess separates them.
        val getTakeOut = model.getwechatTakeout(request).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                // The !! assertions throw if the response has a null code or msg.
                SettingUtil.errorCode(it.code!!, context, it.msg!!, false)
                callback.onFail(it.msg, it.code, 0)
            } else {
                // Success passes the whole response object rather than its data field.
                callback.onSuccess(it, it.msg, it.code, 0)
            }
        }, { e ->
            callback.onFail("getTakeOut error:" + e.message, 0, 0)
        })
        addSubscription(getTakeOut)
    }

    /**
     * 上传用户信息
     */
    fun uploadUserBaseInfo(perfect: Perfect, callback: RequestBack) {
        // Stream errors report code -100, unlike the 0 used by most other calls here.
        val subscribe = model.perfectInfo(perfect).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                callback.onFail(it.msg, it.code, 0)
            } else {
                callback.onSuccess(it.data, it.msg, it.code, 0)
            }
        }, { e ->
            callback.onFail("上传用户信息异常：" + e.message, -100, 0)
        })
        addSubscription(subscribe)
    }

    /**
     * 版本更新
     */
    fun checkVersion(context: Activity, versionCheck: VersionCheck, back: RequestBack): Disposable {
        // The Disposable is both registered with the presenter and returned, so the caller can
        // also cancel this check on its own.
        val subscribe = model.getVersionInfo(versionCheck).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                SettingUtil.errorCode(it.code!!, context, it.msg!!, false)
                back.onFail(it.msg, it.code, 0)
            } else {
                back.onSuccess(it.data, it.msg, it.code, 0)
            }
        }, { e ->
            back.onFail("版本校验失败：" + e.message, 0, 0)
        })
        addSubscription(subscribe)
        return subscribe
    }

    // 删除动态
    fun deleteDynamic(info: DynamicDeleteRequest, back: RequestBack) {
        val deleteDynamic = model.deleteDynamic(info).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                back.onFail(it.msg, it.code, 0)
            } else {
                back.onSuccess(it.data, it.msg, it.code, 0)
            }
        }, { e ->
            back.onFail("上传位置信息失败：" + e.message, 0, 0)
        })
        addSubscription(deleteDynamic)
    }

    // 获取oss
    fun getOssCfg(info: Test, back: RequestBack) {
        // Stream errors report code 0 with the exception message appended to a fixed prefix.
        val getOssCfg = model.getOssCfg(info).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                back.onFail(it.msg, it.code, 0)
            } else {
                back.onSuccess(it.data, it.msg, it.code, 0)
            }
        }, { e ->
            back.onFail("获取Oss信息异常：" + e.message, 0, 0)
        })
        addSubscription(getOssCfg)
    }

    // 请求用户个人主页信息
    fun requestPersonaHome(info: PersonaRequest, back: RequestBack) {
        val requestPersonaHome = model.requestPersonaHome(info).retryWhen(RetryWithDelay()).subscribe({
            if (it.code != 0) {
                back.onFail(it.msg, it.code, 0)
            } else {
                back.onSuccess(it.data, it.msg, it.code, 0)
            }
        }, { e ->
            back.onFail("获取个人主页信息异常xx：" + e.message, 0, 0)
        })
        addSubscription(requestPersonaHome)
    }

}
