/*
 * Sends greeting and pat requests for the current user (CacheData.mUserId) to a target user
 * through HelloPaiPaiModel, and reports results to an optional HelloPaiPaiView and to per-call
 * CallBackAny listeners. Greetings and pats both go through model.reportHello. On success, the
 * server message is handed to SettingUtil.successCode, and a PaiResult with a non-empty extra
 * opens the VIP dialog. The result is then forwarded to the caller, and the view is refreshed only
 * on code 0. Until a stored flag is set, a pat first loads the user's greeting config and shows
 * HiPaiSetDialog, and the pat is sent from that dialog. The dialog field is shared between
 * showPaiSetDialog, the pat callback and onDestroy.
 */
package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.HelloCfgReq
import com.callenia.baselibrary.bean.InteractReq
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.PaiResult
import com.callenia.baselibrary.bean.SettingHelloReq
import com.callenia.baselibrary.event.UpdatePersonalEve
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ActivityUtils
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.HiPaiSetDialog
import zyxd.fish.live.manager.VipCenterManager

/**
 * The view may be null, so every refresh goes through a safe call. With no view, results reach
 * callers only through their CallBackAny.
 */
class HelloPaiPaiPre(private var view: HelloPaiPaiView?) {

    /**
     * Builds a presenter with no view, for callers that only need the callbacks.
     */
    constructor() : this(null)

    private val model: HelloPaiPaiModel by lazy { HelloPaiPaiModel() }

    /**
     * Holds the pat settings dialog opened by showPaiSetDialog, so a second call does not stack
     * another one while it is showing. It is set to null by onDestroy and by the dismiss listener
     * registered after a successful pat.
     */
    private var dialog: HiPaiSetDialog? = null

    private val TAG = "HelloPaiPaiPre"

    /**
     * 打招呼
     */
    fun hello(friendId: Long, userName: String?, source: String?) {
        helloReq(friendId, userName, source)
    }

    /**
     * 打招呼 带回调
     */
    fun helloBack(friendId: Long, userName: String?, source: String?, callBackAny: CallBackAny?) {
        helloReq(friendId, userName, source, callBackAny)
    }

    /**
     * The sender is always the cached current user id and the receiver is targetId.
     */
    private fun helloReq(targetId: Long, userName: String?, source: String?, callBackAny: CallBackAny? = null) {
        val interactReq = InteractReq(CacheData.mUserId, targetId)
        model.reportHello(interactReq, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                // A failed request only shows a toast. callBackAny is not called, so callers of
                // helloBack hear nothing on failure.
                if (msg.isNoEmpty()) {
                    TUIToastUtil.toastShortCenterMessage(msg)
                }
            }

            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                msg?.let {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), it)
                }
                // Only a PaiResult body can trigger the VIP dialog. Other result types skip it.
                if (resultData is PaiResult) {
                    showCancelHideDialog(resultData)
                }
                // The callback gets every successful response whatever its code, so callers must
                // check code themselves.
                callBackAny?.onBack(code, msg, resultData)

                // Posted after every greeting response that reaches onSuccess, even one with a
                // non-zero code. The pat path does not post this event.
                EventBus.getDefault().post(UpdatePersonalEve(0))
                if (code == 0) {
                    view?.refreshHello()
                }

            }
        })
    }

    /**
     * 派派
     */
    fun paiPai(friendId: Long, userName: String?, source: String?) {
        paiPaiIsShowSetDialog(friendId, userName, source)
    }

    /**
     * 拍一拍 带回调
     */
    fun paiPaiBack(friendId: Long, userName: String?, source: String?, callBackAny: CallBackAny?) {
        paiPaiIsShowSetDialog(friendId, userName, source, callBackAny)
    }

    /**
     * 判断前要不要展示拍拍设置弹窗
     */
    private fun paiPaiIsShowSetDialog(targetId: Long, userName: String?, source: String?, callBackAny: CallBackAny? = null) {
        if (SpUtils2.getBoolean(SpKey.KEY_IS_SHOW_PAI_SET_DIALOG, false)) {
            paiPaiReq(InteractReq(CacheData.mUserId, targetId), userName, source, callBackAny)
        } else {
            // If the config call fails, returns a non-zero code, or returns something other than
            // MyHelloContentCfg, no dialog is shown and callBackAny is never called.
            myHelloContentCfg(object : CallBackAny {
                override fun onBack(code: Int, msg: String?, data: Any?) {
                    if (code == 0) {
                        (data as? MyHelloContentCfg)?.let {
                            showPaiSetDialog(targetId, it, userName, source, callBackAny)
                        }
                    }
                }
            })
        }
    }

    /**
     * 展示拍拍设置弹窗
     */
    private fun showPaiSetDialog(targetId: Long, helloInfo: MyHelloContentCfg, userName: String?, source: String?, callBackAny: CallBackAny?) {
        // A dialog that is already showing is kept; otherwise a fresh dialog replaces the field.
        if (dialog?.isShow() == true) {
            return
        }
        val dialog = HiPaiSetDialog()
        this.dialog = dialog
        val activity = ActivityUtils.getTopActivity() ?: return

        val con = object : CallBackAny{
            override fun onBack(code: Int, msg: String?, data: Any?) {
                // The dialog reports confirmation with code 1 and passes the InteractReq to send
                // as data. Any other code is ignored.
                if (code == 1) {
                    paiPaiReq(data as InteractReq, userName, source, object : CallBackAny {
                        override fun onBack(code: Int, msg: String?, data: Any?) {
                            if (code == 0) {
                                // The flag is saved only on code 0, so a rejected pat shows the
                                // dialog again next time.
                                SpUtils2.putBoolean(SpKey.KEY_IS_SHOW_PAI_SET_DIALOG, true)
                                this@HelloPaiPaiPre.dialog?.dismiss()
                                this@HelloPaiPaiPre.dialog?.dialog?.setOnDismissListener{
                                    this@HelloPaiPaiPre.dialog = null
                                }
                            }
                            // The outer callback receives every successful pat response, including
                            // non-zero codes, but only after the flag and dialog handling above.
                            callBackAny?.onBack(code, msg, data)
                        }
                    })
                }
            }
        }

        // con is the only link from the dialog back to the request logic.
        dialog.showHiPaiSetDialog(activity, targetId, helloInfo, con)
    }

    /**
     * 拍拍请求
     */
    private fun paiPaiReq(interactReq: InteractReq, userName: String?, source: String?, callBackAny: CallBackAny? = null) {
        // Works like the greeting path, but on code 0 it refreshes refreshPaiPai and posts no
        // EventBus event. As with greetings, failures only show a toast.
        model.reportHello(interactReq, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                if (msg.isNoEmpty()) {
                    TUIToastUtil.toastShortCenterMessage(msg)
                }
            }

            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {

                msg?.let {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), it)
                }

                if (resultData is PaiResult) {
                    showCancelHideDialog(resultData)
                }
                callBackAny?.onBack(code, msg, resultData)

                if (code == 0) {
                    view?.refreshPaiPai()
                }

            }
        })
    }

    /**
     * Returns early when there is no result, the extra text e is null or empty, or the current
     * page from ZyBaseAgent is finishing. Otherwise a new VipCenterManager shows the dialog with
     * that extra.
     */
    private fun showCancelHideDialog(data: PaiResult?) {
        data ?: return
        val extra = data.e
        if (extra.isNullOrEmpty()) {
            return
        }
        val page = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(page)) {
            return
        }

        val vipCenterManager = VipCenterManager()
        vipCenterManager.showCancelHideDialog(page, extra)
    }

    /**
     * 设置打招呼内容
     */
    fun settingHello(hiPaiSetId: String, callBackAny: CallBackAny? = null) {
        // The request pairs the current user id with the chosen setting id.
        val setHelloReq = SettingHelloReq(CacheData.mUserId, hiPaiSetId)
        model.settingHello(setHelloReq, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                if (msg.isNoEmpty()) {
                    TUIToastUtil.toastShortCenterMessage(msg)
                }
            }
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                /**
                 * 成功回调
                 */
                msg?.let {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), it)
                }
                // Every successful response is forwarded whatever its code. Failures only show a
                // toast.
                callBackAny?.onBack(code, msg, resultData)
            }
        })
    }

    /**
     * 打招呼的文字配置项
     */
    fun myHelloContentCfg(callBackAny: CallBackAny? = null) {
        val helloCfgReq = HelloCfgReq(CacheData.mUserId, 0)
        model.myHelloContentCfg(helloCfgReq, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                if (msg.isNoEmpty()) {
                    TUIToastUtil.toastShortCenterMessage(msg)
                }
            }

            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                /**
                 * 成功回调
                 */
                callBackAny?.onBack(code, msg, resultData)
            }
        })
    }

    /**
     * 获取语音招呼内容推荐
     */
    fun getVoiceHelloContentRecommend(chatType: Int = 0,callBackAny: CallBackAny? = null) {
        model.getVoiceHelloContentRecommend(chatType, object : RequestDataBack {
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                if (msg.isNoEmpty()) {
                    // This failure toast uses ToastUtil.showToast rather than the centred toast
                    // used by the other requests.
                    ToastUtil.showToast(msg)
                }
            }

            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                // Unlike the other requests, the callback fires only on code 0 with non-null data.
                // Any other response is dropped silently.
                if (code == 0) {
                    resultData?.let {
                        callBackAny?.onBack(code, msg, resultData)
                    }
                }
            }
        })
    }

    /**
     * Dismisses any open settings dialog and drops the view, so responses arriving later skip the
     * refresh calls. It then lets the model release its own resources.
     */
    fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        view = null
        model.onDestroy()
    }

}
