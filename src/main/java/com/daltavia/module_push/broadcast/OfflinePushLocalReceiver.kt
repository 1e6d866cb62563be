/*
 * Handles the broadcast sent when a user taps an offline push notification. It reads the JSON in
 * the "ext" extra, parses it into sender, group and receiver ids, and asks the app service to open
 * the splash screen with them. PushManager's notification-click listener does the same parsing and
 * routing.
 */
package com.daltavia.module_push.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean

/**
 * 腾讯离线推送 点击通知监听
 */
class OfflinePushLocalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }

        // A missing, empty or malformed extra yields a null bean, and the splash screen still
        // opens with all three ids null.
        val extra = intent.getStringExtra("ext")
        val imBean = if (extra.isNullOrEmpty()) {
            null
        } else {
            try {
                val type = object : TypeToken<IMSendMsgOfflineInfoBean>() {}.type
                GsonFactory.getSingletonGson().fromJson<IMSendMsgOfflineInfoBean>(extra, type)
            } catch (e: Exception) {
                null
            }
        }

        // If the router returns no IAppService, the null-safe call skips navigation and the tap
        // has no effect.
        TheRouter.get(IAppService::class.java)
            ?.startSplashActivityFromNotification(
                context,
                imBean?.sendUserId,
                imBean?.groupId,
                imBean?.receiverUserId
            )

    }
}
