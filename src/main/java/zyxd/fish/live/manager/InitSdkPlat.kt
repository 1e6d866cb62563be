/*
 * Starts the app's third-party SDKs and registers callback hooks. init ignores calls that come
 * within 3 seconds of the last accepted call, then runs startInit on a new thread. startInit sets
 * up analytics, crash capture and, for type 0, a security SDK only when AppInit.isCheckServer() is
 * false. It then sets up WeChat, the HTTP and SVGA caches, event tracking, notification and page
 * callbacks, and the ad SDK in a fixed order. Most steps catch and print their own exceptions, so
 * one failing SDK does not stop the ones after it. The other public methods are not part of init
 * and run only when called directly.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Context
import android.net.http.HttpResponseCache

import com.alipay.face.api.ZIMFacade
import com.callenia.baselibrary.bean.ImMsgPushInfo
import com.callenia.baselibrary.crash.CrashConfig
import com.callenia.baselibrary.manager.IMsgManager
import com.callenia.baselibrary.manager.MyNotifyManager
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.manager.YiDunHelper
import com.callenia.baselibrary.track.TrackAgent
import com.callenia.baselibrary.trakerpoint.TrackConfiguration
import com.callenia.baselibrary.trakerpoint.TrackerPoint
import com.callenia.baselibrary.trakerpoint.UploadCategory
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGACache
import com.zenvivik.jml.R

import java.io.File

import zyxd.fish.live.App
import zyxd.fish.live.ui.activity.SplashActivity
import zyxd.fish.live.ui.video.TRTCCalling
import zyxd.fish.live.ui.video.TRTCCallingImpl
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.OaidUtil

object InitSdkPlat {

    private val TAG = "InitSdkPlat_sdk_初始化："

    /**
     * Built lazily by initSCall, and the same object is returned on later calls.
     */
    private var sCall: TRTCCalling? = null
    /**
     * 0 means init has never been accepted.
     */
    private var lastInitTime: Long = 0L

    fun init(context: Context, type: Int) {
        // Rejected calls do not move the timestamp. With a first call at t, a call at t+1000
        // returns early and a call at t+3500 runs and becomes the new reference point.
        if (lastInitTime != 0L) {
            if (System.currentTimeMillis() - lastInitTime < 3000) {
                return
            }
            lastInitTime = System.currentTimeMillis()
        }
        if (lastInitTime == 0L) {
            lastInitTime = System.currentTimeMillis()
        }
        initTendinsvSdk()
        @Suppress("LocalVariableName")
        val TIM = Thread { startInit(context, type) }
        TIM.start()
    }

    private fun startInit(context: Context, type: Int) {
        // type matters only here: type 0 also starts the security SDK, and only when the analytics
        // branch runs.
        if (!AppInit.isCheckServer()) {
            initUm(context)
            if (type == 0) {
                initWatchMan()
            }
        }
        initWeChat(context)
        initHttpCache()
        initTrackerPoint()
        initNotify()
        initCalling()
        initPageLiftCycle()
        initCallEventType()
        initGDT()
    }

    /**
     * If the TRTCCallingImpl constructor throws, the stack trace is printed and the !! below then
     * throws a NullPointerException to the caller.
     */
    fun initSCall(context: Context): TRTCCalling {
        try {
            if (sCall == null) {
                synchronized(InitSdkPlat::class.java) { sCall = TRTCCallingImpl(context) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sCall!!
    }

    //广点通sdk初始化
    fun initGDT() {
        LogUtil.d(TAG, "initGDT")
        // This uses App.context rather than the context given to init.
        GDTManager.tryInit(App.context)
    }

    /**
     * 初始化SVGA缓存和HttpCache本地缓存
     */
    private fun initHttpCache() {
        try {
            SVGACache.onCreate(App.context, SVGACache.Type.FILE)
            @Suppress("SpellCheckingInspection")
            val httpCacheDir = File(App.context.applicationContext.cacheDir, "http")
            // 128 * 1024 * 1024 gives a cap of 134217728 bytes (128 MiB) under cacheDir/http.
            // Because both calls share one try, a failure in SVGACache skips the HTTP cache
            // install.
            HttpResponseCache.install(httpCacheDir, 128 * 1024 * 1024.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化微信sdk
     */
    private fun initWeChat(context: Context) {
        try {
            LogUtil.d(TAG, "initWeChat")
            WxAgent.init(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化统计sdk
     */
    private fun initUm(context: Context) {
        try {
            LogUtil.d(TAG, "initUm")
            TrackAgent.initUm()
            OaidUtil.initByUm(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initCrash sits outside the try, so crash capture is set up even when analytics or OAID
        // init throws.
        initCrash()
    }

    /**
     * 初始化头条归因
     */
    fun initTouTiaoGuiYinAfterPrivacy(activity: Activity) {
        InitSdkPlatTouTiaoGuiYin.init(activity)
    }

    /**
     * 初始化通知
     */
    private fun initNotify() {
        MyNotifyManager.setCallBackObj {
            // The callback casts its argument straight to ImMsgPushInfo, so any other payload type
            // throws a ClassCastException.
            val info = it as ImMsgPushInfo
            MyNotify.showNotification(KBaseAgent.context, info)
        }
    }

    private fun initCallEventType() {
    }

    @Suppress("UNUSED_EXPRESSION")
    private fun initCalling() {
        IMsgManager.setCallBackObj {
        }
    }

    /**
     * 监听生命周期，刷新来电界面
     */
    private fun initPageLiftCycle() {
        PageManager.setCallback {
            // Every page lifecycle callback rechecks the call state, so the incoming-call screen
            // follows page changes.
            MyNotify.checkCallState()
        }
    }

    /** 初始化埋点
     */
    private fun initTrackerPoint() {
        try {
            val config = TrackConfiguration()
                .setUploadCategory(UploadCategory.REAL_TIME.value)
            TrackerPoint.init(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun initWatchMan() {
        LogUtil.d(TAG, "initWatchMan")
        YiDunHelper.init()
    }

    /**
     * 捕捉崩溃日志
     */
    @Suppress("TooGenericExceptionCaught", "MagicNumber")
    private fun initCrash() {
        try {
            // On a crash the error screen shows details and a restart button that relaunches
            // SplashActivity. Crashes less than 2000 ms apart are treated together rather than
            // each showing the screen.
            CrashConfig.Builder.create()
                .backgroundMode(0)
                .enabled(true)
                .showRestartButton(true)
                .showErrorDetails(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.app_icon)
                .restartActivity(SplashActivity::class.java)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Suppress("TooGenericExceptionCaught")
    fun initAliAuthSDK() {
        try {
            // The face SDK is installed only once an application is available; if install throws,
            // the error's stack trace is printed.
            if (KBaseAgent.application != null) {
                LogUtil.d(TAG, "initAliAuthSDK")
                ZIMFacade.install(KBaseAgent.application)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("EmptyFunctionBlock")
    private fun initTendinsvSdk() {
    }
}
