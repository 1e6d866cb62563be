/*
 * Sends the quick-greeting network calls: it loads a page of greeting content config, and it sends
 * a greeting either to a list of user ids or, when a target user id is given, through a separate
 * accost request. Each call takes its name from getMethName and returns early if isRequesting
 * reports that name busy. It then builds a request body with the current user id and runs it
 * through SchedulerUtils.ioToMain and RetryWithDelay. The result or error goes to parseCallback
 * under that same name, and the subscription is registered with addDisposable under it too.
 */
package com.callenia.baselibrary.utils

import android.text.TextUtils
import com.callenia.baselibrary.bean.HelloCfgReq
import com.callenia.baselibrary.bean.QuickAccostToUserRequest
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

class QuickHelloModel : RequestBase() {
    /**
     * Log tag used only by the two send paths; loading does not log.
     */
    private val tag: String = "QuickHelloModel_"
    /**
     * Requests one page of greeting content for the current user; page and size go into
     * HelloCfgReq unchanged, with no range check here.
     */
    fun loadQuickHelloGirl(page:Int,size:Int,resultBack: RequestDataBack) {
        val methName: String = getMethName()
        // Stops before any request is built when isRequesting answers true for this method name.
        if (isRequesting(methName, resultBack)) return
        val myHelloContentCfg =
                HelloCfgReq(
                    AppUtils.getUserId(),
                    page,
                    size
                )
        val subscription = RetrofitHelper.service().myHelloContentCfg(myHelloContentCfg)
                .compose(
                        SchedulerUtils.ioToMain())
                .retryWhen(
                        RetryWithDelay())
                .subscribe({
                    // Success and error both go through parseCallback with the same fixed extra
                    // arguments; only the data slot (it or null) and the throwable slot (null or
                    // e) differ.
                    parseCallback(
                            it,
                            methName,
                            null,
                            0, true, null
                    )
                }, { e ->
                    parseCallback(
                            null,
                            methName,
                            null,
                            0, true, e
                    )
                })
        // Registered under the same name that isRequesting checked, tying this subscription to
        // that name.
        addDisposable(subscription, methName)
    }

    /**
     * 发送快捷招呼
     */
    fun sendQuickHelloGirl(
            textId:String,
            voiceId:String,
            pictureId:String,
            userIdList:List<*>,
            type:Int,
            isTodayHello:Boolean,
            uId: String,
            greetScene: Int,
            resultBack: RequestDataBack ,
    ) {
        // An empty uId chooses the list send, which carries type, isTodayHello and greetScene. A
        // non-empty uId chooses the targeted send, which drops those three values and adds uId.
        // Example: uId "" with type 1 goes to sendQuickHelloGirChat, while uId "42" goes to
        // sendQuickHelloGirNotify and type is unused.
        if (TextUtils.isEmpty(uId)) {
            // 发送招呼
            sendQuickHelloGirChat(textId,voiceId,pictureId,userIdList,type,isTodayHello,greetScene,resultBack)
        } else {
            // 向指定用户发送招呼
            sendQuickHelloGirNotify(textId,voiceId,pictureId,userIdList,uId,resultBack)
        }
    }

    // 发送招呼
    private fun sendQuickHelloGirChat(
            textId:String,
            voiceId:String,
            photoId:String,
            uids:List<*>,
            type:Int,
            isTodayHello:Boolean,
            greetScene: Int,
            resultBack: RequestDataBack
    ) {
        val methName: String = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The cast to List<Long> is unchecked under erasure, so it passes for any List; callers
        // must supply Long ids for the body to hold what its type says.
        val helloBody =
                sendchatupHttpResultV2(
                    AppUtils.getUserId()
                    ,uids as List<Long>, voiceId, textId, type, isTodayHello, photoId, greetScene)
        // The request body is logged only when ConfigValue.isOpenLog is set.
        if (ConfigValue.isOpenLog) {
            LogUtil.print(tag, methName + "start,我的天啊哈哈哈:" +  helloBody )
        }
        val subscription = RetrofitHelper.service().sendAutoHelloInfo(helloBody)
                .compose(
                        SchedulerUtils.ioToMain())
                .retryWhen(
                        RetryWithDelay())
                .subscribe({
                    if (ConfigValue.isOpenLog) {
                        LogUtil.print(tag, "我的天啊哈哈哈 sendQuickHelloGirl success:" + it)
                    }
                    parseCallback(
                            it,
                            methName,
                            null,
                            0, true, null
                    )}, { e ->
                    parseCallback(
                            null,
                            methName,
                            null,
                            0, true, e
                    )
                })
        addDisposable(subscription, methName)
    }
    // 向指定用户发送招呼
    private fun sendQuickHelloGirNotify(
            textId:String,
            voiceId:String,
            photoId:String,
            uids:List<*>,
            uuId: String ,
            resultBack: RequestDataBack
    ) {
        val methName: String = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Uses the same unchecked List<Long> cast as the list send; uuId names the target user
        // while uids carries the id list.
        val quickAccostToUserRequest =
                QuickAccostToUserRequest(
                        AppUtils.getUserId(),
                        uuId,
                        uids as List<Long>,
                        textId,
                        voiceId,
                        photoId)
        // Uses the same scheduler, retry and parseCallback handling as the other two calls, so
        // only the endpoint and body differ.
        val subscription = RetrofitHelper.service().getquickAccostToUser(quickAccostToUserRequest)
                .compose(
                        SchedulerUtils.ioToMain())
                .retryWhen(
                        RetryWithDelay())
                .subscribe({
                    if (ConfigValue.isOpenLog) {
                        LogUtil.print(tag, "sendQuickHelloGirNotify success:" + it)
                    }
                    parseCallback(
                            it,
                            methName,
                            null,
                            0, true, null
                    )}, { e ->
                    parseCallback(
                            null,
                            methName,
                            null,
                            0, true, e
                    )
                })
        addDisposable(subscription, methName)
    }



}
