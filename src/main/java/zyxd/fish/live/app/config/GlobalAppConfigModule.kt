/*
 * Supplies the app's global framework configuration. applyOptions builds one GlobalAppConfigBean
 * and stores it in GlobalAppConfigManager; the bean carries the logging flag, success code,
 * timeouts, OkHttp interceptor list, HTTP error listener and account-state handler. Each of the
 * three register methods adds one callback object to the list the framework passes in, for app,
 * activity and fragment lifecycle events. The values are captured once, so the stored config
 * reflects whatever ConfigValue.isOpenLog held when applyOptions ran.
 */
package zyxd.fish.live.app.config

import android.app.Application

import androidx.fragment.app.FragmentManager

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.http.interceptor.BaseUrlInterceptor
import com.callenia.baselibrary.utils.http.interceptor.CacheInterceptor
import com.callenia.baselibrary.utils.http.interceptor.HeaderInterceptor
import com.callenia.baselibrary.utils.http.interceptor.RequestEncryptInterceptor
import com.callenia.baselibrary.utils.http.interceptor.ResponseDecryptInterceptor
import com.callenia.baselibrary.utils.http.interceptor.SaveCookieInterceptor
import com.daltavia.frame.ability.IConfigModule
import com.daltavia.frame.ability.lifecycle.IAppLifecycles
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager

import okhttp3.Interceptor

import zyxd.fish.live.app.global.GlobalAccountStateManager
import zyxd.fish.live.app.global.GlobalActivityLifecycleCallbacksImpl
import zyxd.fish.live.app.global.GlobalAppLifecycleCallbacksImpl
import zyxd.fish.live.app.global.GlobalFragmentLifecycleCallbacksImpl
import zyxd.fish.live.app.global.GlobalHttpStatusErrorHelper

/**
 * 配置类
 */
class GlobalAppConfigModule : IConfigModule {
    override fun applyOptions(application: Application) {
        // apiSuccessCode 0 marks a successful business response, so every code in ApiCodeConstants
        // counts as a failure. The three timeouts are all 60, in whatever unit GlobalAppConfigBean
        // expects. The six interceptors are handed over in the order listed: base URL, request
        // encryption, response decryption, headers, cookies, cache.
        val appConfig = GlobalAppConfigBean(
            logOpen = ConfigValue.isOpenLog,
            apiSuccessCode = 0,
            connectTimeout = 60, // 连接超时时间
            writeTimeout = 60, // 写超时时间
            readTimeout = 60, //读超时时间
            okHttpInterceptors = mutableListOf<Interceptor>(
                BaseUrlInterceptor(),
                RequestEncryptInterceptor(),
                ResponseDecryptInterceptor(),
                HeaderInterceptor(),
                SaveCookieInterceptor(),
                CacheInterceptor()
            ), //拦截器
            responseErrorListener = GlobalHttpStatusErrorHelper(),
            accountStateManager = GlobalAccountStateManager()
        )
        // Code that reads GlobalAppConfigManager.appConfig before this assignment does not see
        // these options.
        GlobalAppConfigManager.appConfig = appConfig
    }

    /**
     * The safe call skips a null list, so nothing is registered and no error is raised; the two
     * methods below behave the same way.
     */
    override fun registerAppLifecycleCallback(appLifecycleList: MutableList<IAppLifecycles>?) {
        //registerAppLifecycleCallbacks You can register Application's lifecycle callbacks instead of using Application's callbacks
        //您可以注册Application的生命周期回调,从而让框架的使用者可以在 Application 的生命周期内执行想要的操作
        appLifecycleList?.add(GlobalAppLifecycleCallbacksImpl())
    }

    override fun registerActivityLifecycleCallback(activityLifecycleList: MutableList<Application.ActivityLifecycleCallbacks>?) {
        //registerActivityLifecycleCallbacks You can register Activity's lifecycle callbacks, similar to Application's callbacks
        activityLifecycleList?.add(GlobalActivityLifecycleCallbacksImpl())
    }

    override fun registerFragmentLifecycleCallback(fragmentLifecycleList: MutableList<FragmentManager.FragmentLifecycleCallbacks>?) {
        //registerFragmentLifecycleCallbacks You can register Fragment's lifecycle callbacks, similar to Application's callbacks
        fragmentLifecycleList?.add(GlobalFragmentLifecycleCallbacksImpl())
    }
}
