/*
 * Collects lifecycle callbacks from the config modules returned by ManifestParserManager and fans
 * application events out to them. The constructor lets each module append to three lists of app,
 * activity and fragment callbacks. attachBaseContext and onAppCreate then forward to the app
 * callbacks, and onAppCreate also registers the default activity callback and each module activity
 * callback on the Application. Process foreground and background changes reach the same app
 * callbacks. The delegate owns the app-wide ViewModelStore that it hands to ArmsUtils.
 */
package com.daltavia.frame.app.delegate

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.daltavia.frame.ability.IConfigModule
import com.daltavia.frame.ability.lifecycle.IAppLifecycles
import com.daltavia.frame.app.lifecycle.DefActivityLifecycleCallback
import com.daltavia.frame.app.manager.ManifestParserManager
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.NetWorkStateUtil

/**
 * App生命周期代理类，提供应用生命周期和页面基本处理能力
 */
class AppLifecycleDelegate(application: Application) : IAppLifecycles, ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()
    private val mConfigModules = ArrayList<IConfigModule>()
    private val mAppLifecycleList = ArrayList<IAppLifecycles>()
    private val mActivityLifecycleList = ArrayList<Application.ActivityLifecycleCallbacks>()
    private val mFragmentLifecycleList = ArrayList<FragmentManager.FragmentLifecycleCallbacks>()
    /**
     * Lazy, so it is built in onAppCreate and gets the same mFragmentLifecycleList object that the
     * modules filled in the constructor.
     */
    private val mDefActLifecycleCallback by lazy { DefActivityLifecycleCallback(mFragmentLifecycleList) }

    init {
        //通过清单配置注册config module
        mConfigModules.addAll(ManifestParserManager.parseMetaData(application))
        // The loop order sets the order of entries in each list, and so the order in which the app
        // callbacks are later called.
        for (module in mConfigModules) {
            module.registerAppLifecycleCallback(mAppLifecycleList)
            module.registerActivityLifecycleCallback(mActivityLifecycleList)
            module.registerFragmentLifecycleCallback(mFragmentLifecycleList)
        }
    }

    override fun attachBaseContext(base: Context) {
        for (lifecycles in mAppLifecycleList) {
            lifecycles.attachBaseContext(base)
        }
    }

    override fun onAppCreate(application: Application) {
        // Runs before any module options or app callbacks, so the shared ViewModelStore is handed
        // over first.
        ArmsUtils.init(application, mAppViewModelStore)
        //代理项目，依赖了多个项目，并且其他依赖项目也有config module,初始化
        for (module in mConfigModules) {
            module.applyOptions(application)
        }
        //代理项目，依赖了多个项目，其他依赖项目也有对应的lifecycles和actlifecycles和fraglifecycles
        for (lifecycles in mAppLifecycleList) {
            lifecycles.onAppCreate(application)
        }
        application.registerActivityLifecycleCallbacks(mDefActLifecycleCallback)
        //代理项目，依赖了多个项目，其他依赖项目也有对应的lifecycles和actlifecycles和fraglifecycles
        for (callbacks in mActivityLifecycleList) {
            application.registerActivityLifecycleCallbacks(callbacks)
        }
        /**
         * app全局状态监听
         */
        ProcessLifecycleOwner.get().lifecycle.apply {
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        onAppForegrounded()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        onAppBackgrounded()
                    }

                }
            }.let { addObserver(it) }
        }
        NetWorkStateUtil.registerNetStatusReceiver()
    }

    /**
     * Called from the process lifecycle observer; fans the event out to every collected app
     * callback in list order.
     */
    override fun onAppForegrounded() {
        for (lifecycles in mAppLifecycleList) {
            lifecycles.onAppForegrounded()
        }
    }

    override fun onAppBackgrounded() {
        for (lifecycles in mAppLifecycleList) {
            lifecycles.onAppBackgrounded()
        }
    }

    fun onAppTrimMemory(application: Application, level: Int) {
    }

    override val viewModelStore: ViewModelStore get() {
        return mAppViewModelStore
    }
}
