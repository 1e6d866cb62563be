/*
 * Hooks for application startup, taking the Context and then the Application, plus notifications
 * when the app switches between foreground and background.
 */
package com.daltavia.frame.ability.lifecycle

import android.app.Application
import android.content.Context

interface IAppLifecycles {
    /**
     * 对应[Application.attachBaseContext]
     */
    fun attachBaseContext(base: Context)

    /**
     * 对应[Application.onCreate]
     */
    fun onAppCreate(application: Application)

    /**
     * 转后台
     */
    fun onAppBackgrounded()

    /**
     * 转前台
     */
    fun onAppForegrounded()
}
