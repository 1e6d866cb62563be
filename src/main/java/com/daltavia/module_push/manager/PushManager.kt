/*
 * Wraps the Tencent TIM push SDK in a singleton. registerPush enrols the device under
 * IMConfig.SDK_APP_ID and unRegisterPush reverses it. addPushListener, called from
 * PushLifecycleCallbacksImpl.onAppCreate, routes notification taps to the splash screen. SDK
 * results are handed to the default callback implementations without further handling.
 */
package com.daltavia.module_push.manager

import android.app.Application
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushListener
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.TIMPushMessage
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean
import com.daltavia.pins_imbase.config.IMConfig

/**
 * 推送管理者
 */
object PushManager {
    /**
     * 注册推送
     */
    fun registerPush() {
        // Exceptions thrown synchronously by the SDK call are swallowed, so a registration failure
        // never reaches the caller; asynchronous failures arrive in onError.
        try {
            // Takes the global context from ArmsUtils, so callers need no Context of their own.
            TIMPushManager.getInstance().registerPush(
                ArmsUtils.getContext(),
                IMConfig.SDK_APP_ID,
                null,
                object : TIMPushCallback() {
                    override fun onSuccess(o: Any?) {
                        //register push succ
                        super.onSuccess(o)
                    }

                    override fun onError(i: Int, s: String?, o: Any?) {
                        //register push fail.
                        super.onError(i, s, o)
                    }
                })
        } catch (e: Exception) {
            //register push fail.
        }
    }

    /**
     * 卸载推送
     */
    fun unRegisterPush() {
        // Unlike registerPush, this call has no try/catch, so an exception thrown by the SDK
        // propagates to the caller.
        TIMPushManager.getInstance().unRegisterPush(object : TIMPushCallback() {
            override fun onSuccess(o: Any?) {
                //unregister push succ.
                super.onSuccess(o)
            }

            override fun onError(i: Int, s: String?, o: Any?) {
                //unregister push fail.
                super.onError(i, s, o)
            }
        })
    }

    /**
     * 添加推送监听回调
     */
    fun addPushListener(application: Application) {
        //set callback
        TIMPushManager.getInstance().addPushListener(object : TIMPushListener() {
            override fun onNotificationClicked(ext: String?) {
                super.onNotificationClicked(ext)
                //notification is clicked by user.
                val imBean = if (ext.isNullOrEmpty()) {
                    null
                } else {
                    try {
                        val type = object : TypeToken<IMSendMsgOfflineInfoBean>() {}.type
                        GsonFactory.getSingletonGson().fromJson<IMSendMsgOfflineInfoBean>(ext, type)
                    } catch (e: Exception) {
                        null
                    }
                }

                // The Application given to addPushListener is captured by this listener and used
                // as the Context for navigation.
                TheRouter.get(IAppService::class.java)
                    ?.startSplashActivityFromNotification(
                        application,
                        imBean?.sendUserId,
                        imBean?.groupId,
                        imBean?.receiverUserId
                    )

            }

            // Received offline messages and revocations are left to the default listener
            // behaviour.
            override fun onRecvPushMessage(message: TIMPushMessage?) {
                super.onRecvPushMessage(message)
                // recv the offline push message.
            }

            override fun onRevokePushMessage(msgId: String?) {
                super.onRevokePushMessage(msgId)
                //recv the revoke message.
            }
        })
    }
}
