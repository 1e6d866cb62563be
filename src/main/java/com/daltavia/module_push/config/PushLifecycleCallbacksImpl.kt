/*
 * App lifecycle hook for the push module: on app creation it installs PushManager's push listener,
 * and the other callbacks do nothing.
 */
package com.daltavia.module_push.config

import android.app.Application
import android.content.Context
import com.daltavia.frame.ability.lifecycle.IAppLifecycles
import com.daltavia.module_push.manager.PushManager

internal class PushLifecycleCallbacksImpl : IAppLifecycles {
    override fun attachBaseContext(base: Context) {

    }

    override fun onAppCreate(application: Application) {
        // 添加推送监听回调
        PushManager.addPushListener(application)
    }

    override fun onAppForegrounded() {
    }

    override fun onAppBackgrounded() {
    }
}
