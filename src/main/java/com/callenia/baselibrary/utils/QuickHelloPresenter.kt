/*
 * Sits between a QuickHelloView and QuickHelloModel: it loads greeting content to show in the
 * view's dialog, and it turns the chosen voice, picture and text into a send call. After a
 * successful send it closes the dialog, may store a per-user flag, and forwards the result to
 * callback. It then toasts any server message and, on the chat page, posts an EventBus refresh. A
 * two-second window in sendQuickHelloData drops repeated sends.
 */
package com.callenia.baselibrary.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.event.EventQuickHell
import org.greenrobot.eventbus.EventBus

class  QuickHelloPresenter(view: QuickHelloView?) {
    private var view: QuickHelloView? = null
    /**
     * Created on first use, which includes a first call to onDestroy.
     */
    private val model: QuickHelloModel by lazy {
        QuickHelloModel()
    }
    private val tag: String = "QuickHelloPresenter_"
    /**
     * Time in ms of the last send attempt that got past the window check; 0 means none yet.
     */
    private var  sendTime: Long = 0L
    /**
     * Optional listener that receives the same success arguments after the dialog closes and the
     * flag is stored; failures are not forwarded to it.
     */
    var  callback: RequestDataBack? = null

    init {
        this.view = view
    }

    /**
     * Hello内容获取流程
     */
    fun loadHelloData(page: Int,requestBack: RequestDataBack, size: Int) {
        // Passes the caller's callback straight through, so no dialog is shown on this path.
        model.loadQuickHelloGirl(page,size,requestBack)
    }


    /**
     * Hello内容获取
     */
    fun loadHelloData(page: Int,size: Int = 0 ) {
        model.loadQuickHelloGirl(page,size,
            object : RequestDataBack {
                override fun onSuccess
                            (t: Any?, methName: String?, tag: String?, status: Int, count: Int?, requestCode: Any?
                ,  methType : Int
                ) {
                    // Null results and results that are not a MyHelloContentCfg are dropped
                    // silently, and failures are ignored, so the dialog appears only for a usable
                    // config.
                    if (t == null) return
                    if (t !is MyHelloContentCfg) return
                    val quickHello = t
                    AppUtils.testCode(quickHello)
                    view?.showDialog(ZyBaseAgent.getActivity(),  quickHello)
                }

                override fun onFail(errorMsg: String?, requestCode: Int, tag: Any?, methType : Int) {
                }

            });
    }

    /**
     * type 为 1 时发送成功后记录招呼标识
     */
    fun sendQuickHelloData(mQuickHelloBean: MyHelloContentCfg?, type: Int,uids:List<*>?, isTodayHello: Boolean, uId: String, chatType: Int) {
        //防止多次点击
        if (sendTime != 0L && System.currentTimeMillis() - sendTime < 2000) {
            return
        }
        // The time is recorded before the null and empty checks, so even a rejected call starts
        // the window. A call at 10000 ms with a null bean blocks another at 11500 ms, while one at
        // 12000 ms goes through.
        sendTime = System.currentTimeMillis()
        if (mQuickHelloBean == null ) {
            return
        }
        if (uids == null || uids.size == 0) {
            return
        }
        // Each of a1, b1 and c1 contributes the a of its first element whose d is true; an absent
        // list, empty list or no flagged element leaves that id as an empty string.
        var voiceBean = mQuickHelloBean?.a1?.takeIf { it.size>0 }?.firstOrNull { it.d }

        var voiceId = ""
        if (voiceBean != null) {
            voiceId = voiceBean.a
        }

        var photoId = "";
        val imageBean = mQuickHelloBean?.b1?.takeIf { it.size>0 }?.firstOrNull { it.d }
        if (imageBean != null) {
            photoId = imageBean.a
        }

        var textId = ""
        val textBean = mQuickHelloBean?.c1?.takeIf { it.size>0 }?.firstOrNull { it.d }
        if (textBean != null) {
            textId = textBean.a
        }
        model.sendQuickHelloGirl(textId,voiceId, photoId,  uids, type, isTodayHello, uId, chatType ,
            object : RequestDataBack {
                override fun onSuccess(
                    t: Any?,
                    methName: String?,
                    tag: String?,
                    requestCode: Int,
                    kind: Int?,
                    errorMsg: Any?,
                    isShield: Int

                ) {

                    view?.closeDialog()
                    // 招呼标识更新
                    if(type == 1){
                        // chatType 1 stores under the freely key, and any other value under the
                        // girl key; both keys get the current user id appended, so the flag is per
                        // account.
                        val helloKey = if (chatType == 1) "quickHelloFreelyKey" else "quickHelloGirlKey"
                        SpUtils.putBoolean(helloKey+AppUtils.getUserId(),true)
                    }

                    if (callback != null) callback?.onSuccess(
                        t,
                        methName,
                        tag,
                        requestCode,
                        kind,
                        errorMsg,
                        isShield
                    )
                    // Here methName holds the result's message slot; a toast appears only for code
                    // 0 with a message that is neither empty nor "SUCCESS".
                    if (requestCode == 0&& methName != "SUCCESS" && methName !="" ) {
                        ToastUtil.showToast(methName)
                    }
                    // Runs after every successful send, but posts an event only when the current
                    // page is the chat activity.
                    updateQuickHelloQuickMsg()
                }

                override fun onFail(
                    errorMsg: String?,
                    requestCode: Int,
                    tag: Any?,
                    methType: Int
                ) {
                    ToastUtil.showToast(errorMsg)
                }
            }
        )
    }


    /**
     * 在聊天页时通知刷新快捷招呼消息
     */
    fun updateQuickHelloQuickMsg(from: String = "弹窗内容刷新调用") {
        log("updateQuickHelloQuickMsg source=${from}")
        val pageName = AppUtils.getPageName(ZyBaseAgent.getActivity())
        // The page name must equal IMNChatActivity exactly; from is used only in the log line.
        if (TextUtils.equals("IMNChatActivity", pageName)) {
            EventBus.getDefault().post(EventQuickHell(true))
        }
    }

    private fun log(message: String?) {
        if (!ConfigValue.isOpenLog) return
        LogUtil.d(this.tag, message)
    }

    fun onDestroy() {
        model.onDestroy()
    }
}
