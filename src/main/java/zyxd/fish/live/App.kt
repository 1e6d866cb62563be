/*
 * Acts as the Android Application class and sets process-wide state before any screen runs.
 * Construction registers default SmartRefreshLayout header and footer factories. attachBaseContext
 * then passes the base context to AppRuntimeDelegate, which is created lazily on that first use.
 * onCreate runs a fixed sequence: it publishes the application context through the companion and
 * the base agents, registers routes and the JS bridge, initializes storage, logging and screen
 * scaling, and starts the SDKs only when no agreement dialog is needed. Memory and terminate
 * callbacks go to the delegate, and getResources keeps text at font scale 1.
 */
package zyxd.fish.live

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.DisplayManager
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.SpUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.web.game.OfflineH5Manager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import zyxd.fish.live.data.HomeTopIndexData
import zyxd.fish.live.function.permission.PermissionSettingDialog
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.InitSdkPlat
import zyxd.fish.live.manager.StartAppManager
import zyxd.fish.live.router.AppRouteIndex
import zyxd.fish.live.ui.video.TRTCCalling
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.web.CommonWebJsFace

class App : MultiDexApplication(), ComponentCallbacks {
    /**
     * Built on first access, which is attachBaseContext, so every later lifecycle callback of App
     * shares this one delegate wrapping this instance.
     */
    private val appRuntimeDelegate by lazy { AppRuntimeDelegate(this) }

    companion object {
        private const val TAG = "APPlog"

        /**
         * Assigned in onCreate; reading it earlier throws IllegalStateException, because
         * Delegates.notNull has no default value.
         */
        var context by Delegates.notNull<Context>()
            internal set

        // 获取 TRTC 通话实例
        fun sCall(): TRTCCalling {
            // Reads context, so it only works after onCreate has assigned it.
            return InitSdkPlat.initSCall(context)
        }
    }

    /**
     * Runs when the Application object is constructed, before onCreate, so every
     * SmartRefreshLayout created later picks up these creators.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            /**
             * 刷新头部，返回自定义的头部view
             */
            ScrollHeaderView(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            //指定为自己的footer
            ScrollFooterView(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The lifecycle delegate receives onCreate before any of the app's own setup below.
        appRuntimeDelegate.appLifecycleDelegate.onAppCreate(appRuntimeDelegate.application)
        Constants.isAppStart = true
        // Set here, ahead of DisplayManager.init and any sCall, which both read it.
        context = appRuntimeDelegate.application.applicationContext
        KBaseAgent.context = appRuntimeDelegate.application.applicationContext
        KBaseAgent.application = appRuntimeDelegate.application
        ZyBaseAgent.cacheApplication(appRuntimeDelegate.application)
        AppRouteIndex.register(appRuntimeDelegate.application)
        PermissionSettingDialog.register()
        ZyBaseAgent.setAppCommonJSFace(CommonWebJsFace())
        InitConfig.initBaseInfo()
        CacheData3.dailyBoyHello = ""
        MMKV.initialize(appRuntimeDelegate.application)
        SpUtils.putBoolean("hasInitWebPath", false)
        Constants.SERVER_INFO = ""
        StartAppManager.getInstance().init("app")
        appRuntimeDelegate.initConfig() // 初始化日志
        DisplayManager.init(context)
        AutoSizeConfig.getInstance().setCustomFragment(true)
        AutoSize.initCompatMultiProcess(appRuntimeDelegate.application)

        // 初始化MultiDex
        MultiDex.install(appRuntimeDelegate.application)
        // 初始化AppInit
        AppInit.isInit = false
        AppInit.init()
        // 初始化HomeTopIndexData
        HomeTopIndexData().init(null)

        // 无需显示协议弹窗时直接初始化SDK
        if (!InitConfig.showAgreeDialog()) {
            InitSdkPlat.init(appRuntimeDelegate.application, 0)
        }
        // Errors RxJava cannot deliver would otherwise go to the thread's uncaught-exception
        // handler; here they are only printed.
        appRuntimeDelegate.setRxJavaErrorHandler()
        GlobalAppConfigManager.updateBaseHttpUrl(CacheData3.requestDomain)
        // 初始化离线H5
        OfflineH5Manager.init(appRuntimeDelegate.application.applicationContext)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appRuntimeDelegate.attachBaseContext(base)
    }

    /**
     * Pins fontScale to 1 so the system font-size setting does not scale app text. The
     * configuration is rewritten only when it differs, and a null from super fails at the !! with
     * NullPointerException.
     */
    override fun getResources(): Resources {
        val resources: Resources? = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1f) {
            val newConfiguration = resources.configuration
            newConfiguration.fontScale = 1f
            resources.updateConfiguration(newConfiguration, resources.displayMetrics)
        }
        return resources!!
    }

    override fun onLowMemory() {
        super.onLowMemory()
        appRuntimeDelegate.onLowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onTerminate() {
        appRuntimeDelegate.onTerminate()
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        appRuntimeDelegate.onAppTrimMemory(level)
    }
}
