/*
 * Sends the home page's network requests through a lazily created HomePageModel, and adds retries,
 * throttling, location lookup and dialog handling around some of them. A location report starts in
 * reportLocation, reportLocation2 or reportLocation3 and runs through reportLocationByGaoDe. That
 * method checks permissions, gets coordinates from MyLocationManager or from one shared
 * AMapLocationClient via getLocation, and passes them to startUploadLocation. The fields
 * reportLocationTime, hasUpdateLocal, mFlag and locationCallback are shared by these calls and
 * decide throttling, whether an EventLocation is posted and which callback hears the outcome.
 * Payment results go back to the current page's helpers, reciprocal gift videos are queued on the
 * visible activity, and onDestroy releases the client, the pending retry, the dialog and the
 * model.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.callenia.baselibrary.animation.gift.GiftAnimationQueue
import com.callenia.baselibrary.animation.gift.GiftAnimationTask
import com.callenia.baselibrary.animation.gift.GiftAnimationType
import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.ReciprocalUrlInfo
import com.callenia.baselibrary.bean.RechargeFirstInfo
import com.callenia.baselibrary.em.InitTaskType
import com.callenia.baselibrary.event.EventInitTask
import com.callenia.baselibrary.event.EventLocation
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.HtmlHelper
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import zyxd.fish.imnewlib.util.IMNAppUtil
import zyxd.fish.live.callback.LocationReportCallback
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.dialog.RechargeDialog
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.ui.family.FamilyChatActivity
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.MyLocationManager

class HomePagePresenter(view: HomePageView? = null) : HomePagePreImpl {

    private val TAG = "HomePagePresenter_"
    private var view: HomePageView? = view
    private val model: HomePageModel by lazy { HomePageModel() }
    private val localLocation: MyLocationManager by lazy { MyLocationManager() }
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationListener: AMapLocationListener? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var rechargeDialog: RechargeDialog? = null
    /**
     * Time in milliseconds of the last non-flag-3 request that had both location permissions; zero
     * means there is none, or the last check found a permission missing.
     */
    private var reportLocationTime: Long = 0
    /**
     * Failures of singleRequest so far; nothing in this class resets it, so retries stop for the
     * life of the presenter once it reaches three.
     */
    private var singleTryCount = 0
    /**
     * One Runnable is reused for every retry, so onDestroy can remove a pending retry by that
     * reference.
     */
    private var singleTryTask: Runnable? = null

    /**
     * Becomes true once a location result has posted an EventLocation. After that, flag 0 results
     * stop posting while flag 1 results still post. onDestroy clears it.
     */
    private var hasUpdateLocal: Boolean = false
    /**
     * Listener from the latest reportLocation3 call. Each path that ends a flag 3 request reads it
     * and sets it to null, so it is told at most once.
     */
    private var locationCallback: LocationReportCallback? = null
    fun requestTvWall(back: RequestDataBack) {
        model.requestTvWall(back)
    }

    /**
     * Success is ignored. Each failure counts and reposts the same request after 3000 ms while the
     * count is below three, so fail, fail, fail gives attempts at about 0 s, 3 s and 6 s and then
     * stops.
     */
    fun singleRequest() {
        val back = object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                singleTryCount++
                if (singleTryTask == null) {
                    singleTryTask = Runnable { singleRequest() }
                }
                if (singleTryCount < 3) {
                    ZyBaseAgent.HANDLER.postDelayed(singleTryTask!!, (3 * 1000).toLong())
                }
            }
        }
        model.singleRequest(back)
    }

    fun switchConfig(back: RequestDataBack) {
        model.switchConfig(back)
    }

    /**
     * Flag of the most recent location request or upload. Upload callbacks read it when they
     * finish, so a newer request can change which flag their event carries.
     */
    private var mFlag = 0

    /**
     * Flag 0 is the throttled report: it is dropped entirely within four minutes of a report that
     * had permission.
     */
    fun reportLocation() {
        reportLocationByGaoDe(0)
    }

    /**
     * Flag 1: inside the four-minute window it skips locating and only reposts EventLocation(1) if
     * an event was already posted; otherwise it locates again.
     */
    fun reportLocation2() {
        reportLocationByGaoDe(1)
    }

    /**
     * Flag 3 is never throttled and never touches reportLocationTime. Its outcome goes to
     * callback, which replaces any callback from an earlier flag 3 call.
     */
    fun reportLocation3(callback: LocationReportCallback) {
        locationCallback = callback
        reportLocationByGaoDe(3)
    }

    private fun reportLocationByGaoDe(flag: Int) {
        mFlag = flag
        if (flag != 3) {
            if (reportLocationTime != 0L) {
                // The window is 1000*60*4 = 240 000 ms. With a report at t, a flag 0 call at t+100
                // s returns here, while a call at t+300 s goes on to locate.
                if (System.currentTimeMillis() - reportLocationTime < 1000 * 60 * 4) {
                    if (flag == 0) {
                        return
                    } else if (flag == 1 && hasUpdateLocal) {
                        val eventLocation = EventLocation(flag)
                        EventBus.getDefault().post(eventLocation)
                        return
                    }
                }
            }
        }
        val context: Context = KBaseAgent.context.applicationContext
        val ret1 = ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_FINE_LOCATION"
        )
        val ret2 = ContextCompat.checkSelfPermission(
            context,
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        // Both fine and coarse permission must be granted. If either is missing, the timestamp is
        // reset so the next call is not dropped, and a flag 3 caller gets onLocationFailed.
        if (ret1 == PackageManager.PERMISSION_GRANTED && ret2 == PackageManager.PERMISSION_GRANTED) {
            if (flag != 3) {
                // The timestamp is set before locating, so the window starts even if the fix or
                // the upload fails later.
                reportLocationTime = System.currentTimeMillis()
            }
            // With AMap shielded by config, a stored pair from MyLocationManager is uploaded at
            // once as longitude then latitude, with the address string "null". Without a pair,
            // flag 3 fails here while flags 0 and 1 fall through to AMap.
            if (ConfigValue.isShieldGaoDeMap()) {
                val location: List<Double>? = localLocation.getLocations()
                if (location != null && location.size == 2) {
                    startUploadLocation(location[0], location[1], "null", mFlag)
                    return
                } else if (mFlag == 3) {
                    locationCallback?.onLocationFailed()
                    locationCallback = null
                    return
                }
            }
            getLocation(AMapLocationListener { location ->
                if (null != location && location.errorCode == 0) {
                    val lon = location.longitude
                    val lat = location.latitude
                    val addr = location.address
                    // Each request's fix is uploaded under its own flag, even if a newer request
                    // started before this fix returned.
                    startUploadLocation(lon, lat, addr, flag)
                } else {
                    // On a failed fix, flag 1 always posts an event and marks KEY_UPLOAD_LOCATION,
                    // and flag 0 does so only the first time. The stored pair is then tried as a
                    // fallback, and flag 3 without one gets onLocationFailed.
                    if (flag != 3 && (!hasUpdateLocal || flag == 1)) {
                        hasUpdateLocal = true
                        SpUtils2.putBoolean(SpKey.KEY_UPLOAD_LOCATION, true)

                        val eventLocation = EventLocation(flag)
                        EventBus.getDefault().post(eventLocation)
                    }
                    val location: List<Double>? = localLocation.getLocations()
                    if (location != null && location.size == 2) {
                        startUploadLocation(location[0], location[1], "null", flag)
                        return@AMapLocationListener
                    } else if (flag == 3) {
                        locationCallback?.onLocationFailed()
                        locationCallback = null
                    }
                }
            })
        } else {
            reportLocationTime = 0
            if (flag == 3) {
                locationCallback?.onLocationFailed()
                locationCallback = null
            }
        }
    }

    /**
     * With an empty key, the listener hears null at once and is not kept. Otherwise it waits in
     * mLocationListener while a client is built or the existing client is restarted.
     */
    fun getLocation(listener: AMapLocationListener) {
        if (TextUtils.isEmpty(AppInit.getLocationKey())) {
            listener.onLocationChanged(null)
            return
        }
        // A request made while an earlier one is still locating joins it: the fix reaches both.
        val earlier = mLocationListener
        mLocationListener = if (earlier == null) listener else AMapLocationListener { earlier.onLocationChanged(it); listener.onLocationChanged(it) }
        if (null == mLocationClient) {
            // Building the client is posted to HANDLER and checked again there. Two calls made
            // before it runs build only one client; the second call has already chained its
            // listener.
            ZyBaseAgent.HANDLER.post {
                if (null != mLocationClient) return@post
                var keyStr = AppInit.getLocationKey()
                if (!TextUtils.isEmpty(keyStr)) {
                    // The internal listener stops the client after each fix and hands it to the
                    // listeners waiting at delivery time, which it clears for the next request.
                    val locationListener = AMapLocationListener { location ->
                        mLocationClient?.stopLocation()
                        val waiting = mLocationListener
                        mLocationListener = null
                        waiting?.onLocationChanged(location)
                    }

                    // The API key and both privacy flags are set before the client is constructed,
                    // and the internal listener is attached before any start.
                    AMapLocationClient.setApiKey(keyStr)
                    AMapLocationClient.updatePrivacyShow(
                        KBaseAgent.application.applicationContext,
                        true,
                        true
                    )
                    AMapLocationClient.updatePrivacyAgree(
                        KBaseAgent.application.applicationContext,
                        true
                    )
                    mLocationClient =
                        AMapLocationClient(KBaseAgent.application.applicationContext)
                    mLocationClient?.setLocationListener(locationListener)
                    mLocationOption = AMapLocationClientOption()
                    mLocationOption?.locationPurpose =
                        AMapLocationClientOption.AMapLocationPurpose.Transport
                    mLocationOption?.locationMode =
                        AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // Single-fix mode: each startLocation call yields one fix, and the internal
                    // listener then stops the client.
                    mLocationOption?.isOnceLocation = true
                    mLocationOption?.interval = (5 * 60 * 1000).toLong()
                    mLocationOption?.isOnceLocationLatest = true
                    mLocationClient?.setLocationOption(mLocationOption)
                    // Stopping first makes the start a fresh request even if the client was still
                    // running.
                    mLocationClient?.stopLocation()
                    mLocationClient?.startLocation()
                } else {
                    // No client to deliver a fix: the waiting listeners (this one among them) hear
                    // none, and none is kept for the next request.
                    val waiting = mLocationListener
                    mLocationListener = null
                    waiting?.onLocationChanged(null)
                }
            }
        } else {
            // The existing client is restarted, and the next fix reaches the listener just queued
            // along with any still waiting.
            mLocationClient?.stopLocation()
            mLocationClient?.startLocation()
        }

    }

    /**
     * Uploads the coordinates through the model and sets mFlag to this upload's flag. The
     * callbacks use the captured flag for the flag 3 callback, but they read mFlag for event
     * posting, and a later request may have changed mFlag.
     */
    fun startUploadLocation(
        longitude: Double,
        latitude: Double,
        address: String,
        flag: Int
    ) {
        mFlag = flag
        model.reportLocation(
            longitude,
            latitude,
            address,
            object : RequestDataBack {
                override fun onSuccess(
                    resultData: Any?,
                    msg: String?,
                    tipsMsg: String?,
                    code: Int,
                    msgCode: Int?,
                    customData: Any?,
                    customFlag: Int
                ) {
                    // Code 0 counts as a successful report and is persisted, whatever the flag.
                    if (code == 0) {
                        SpUtils2.putBoolean(SpKey.KEY_REPORT_LOCATION_SUCCESS, true)
                    }
                    // A flag 3 upload takes and clears locationCallback before notifying, so one
                    // of onReportSuccess or onReportFailed runs at most once. KEY_REPORT_LOCATION
                    // is stored only on code 0.
                    if (flag == 3) {
                        val status = locationCallback
                        locationCallback = null
                        if (code == 0) {
                            SpUtils2.putBoolean(SpKey.KEY_REPORT_LOCATION, true)
                            status?.onReportSuccess()
                        } else {
                            status?.onReportFailed()
                        }
                    }
                    // Posting follows the current mFlag: flag 0 posts only before any event has
                    // been posted, and flag 1 always posts. For example, a flag 0 upload that
                    // finishes after reportLocation2 has set mFlag to 1 posts EventLocation(1).
                    if (mFlag != 3) {
                        if (hasUpdateLocal && mFlag != 1) {
                            return
                        }
                        hasUpdateLocal = true
                        SpUtils2.putBoolean(SpKey.KEY_UPLOAD_LOCATION, true)
                        val eventLocation = EventLocation(mFlag)
                        EventBus.getDefault().post(eventLocation)
                    }
                }

                // Failure mirrors success: flag 3 hears onReportFailed and stops, while other
                // flags still mark KEY_UPLOAD_LOCATION. Here the event carries the captured flag
                // rather than mFlag.
                override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                    if (flag == 3) {
                        val status = locationCallback
                        locationCallback = null
                        status?.onReportFailed()
                        return
                    }
                    if (mFlag != 3) {
                        if (hasUpdateLocal && mFlag != 1) {
                            return
                        }
                        hasUpdateLocal = true
                        SpUtils2.putBoolean(SpKey.KEY_UPLOAD_LOCATION, true)
                        val eventLocation = EventLocation(flag)
                        EventBus.getDefault().post(eventLocation)
                    }
                }
            })
    }

    fun girlQuickHelloRequest(back: RequestDataBack) {
        model.girlQuickHelloRequest(back)
    }

    fun girlQuickHelloSend(
        checkUserIdList: MutableList<Long>,
        checkVoiceId: String,
        checkTextId: String,
        checkPhotoId: String, back: RequestDataBack
    ) {
        model.girlQuickHelloSend(
            checkUserIdList,
            checkVoiceId,
            checkTextId,
            checkPhotoId,
            back
        )
    }

    /**
     * goodsType 0 goes to payOrderNormal and 1 goes to payOrderGift. Any other value does nothing,
     * and so does a finished current activity.
     */
    fun recharge(event: EventRechargeSend) {
        val activity = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(activity)) return
        when (event.goodsType) {
            0 -> {
                payOrderNormal(activity, event)
            }

            1 -> {
                payOrderGift(activity, event)
            }
        }
    }

    private fun payOrderNormal(activity: Activity, event: EventRechargeSend) {
        // Only result code 1 is acted on. The page's rechargeWebHelper hears of success if the
        // activity captured at request time is still alive; every other code is ignored.
        PayManager.request(activity, event.goodsId, event.payType, event.extraInfo) { s, code ->
            if (code != 1) {
                return@request
            }
            val page = HomePageData.getPage()
            if (AppUtils.isPageFinish(activity)) return@request
            page.rechargeWebHelper.paySuccess()
        }
    }

    /**
     * Both outcomes are reported: code 1 goes to paySuccess, and any other code goes to payFail
     * with the returned message, provided the activity is alive.
     */
    private fun payOrderGift(activity: Activity, event: EventRechargeSend) {
        PayManager.requestGift(
            activity,
            event.goodsId,
            event.payType,
            event.extraInfo
        ) { msg, code ->
            val page = HomePageData.getPage()
            if (AppUtils.isPageFinish(activity)) return@requestGift
            if (code == 1) {
                page.htmlTaskHelper.paySuccess()
            } else {
                page.htmlTaskHelper.payFail(msg)
            }
        }
    }

    /**
     * Keeps initHtmlInfo to one request in flight or completed. It is set before sending and
     * cleared on failure so that a later call can retry.
     */
    var hasInitHtmlInfo = false
    fun initHtmlInfo() {
        if (hasInitHtmlInfo) return
        hasInitHtmlInfo = true
        model.requestHtmlInfo(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                // HtmlHelper.resetInit runs only after the new JSON is stored under KEY_HTML. A
                // success whose result is not an HtmlInfo leaves the guard set, so no retry
                // follows.
                if (resultData is HtmlInfo) {
                    //使用 Gson 序列化存储数据
                    val str = Gson().toJson(resultData)
                    SpUtils2.putString(SpKey.KEY_HTML, str)
                    HtmlHelper.resetInit()
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                hasInitHtmlInfo = false
            }
        })
    }

    /**
     * Only the HTML type acts. Clearing the guard forces a fresh request even after an earlier
     * success; other types are ignored.
     */
    fun initTask(event: EventInitTask) {
        when (event.type) {
            InitTaskType.HTML -> {
                hasInitHtmlInfo = false
                initHtmlInfo()
            }

            else -> {}
        }
    }

    fun requestConversationBaseInfo(userIdList: List<String>, back: RequestDataBack) {
        model.requestConversationBaseInfo(userIdList, back)
    }

    /**
     * On success the current dialog is closed first, and a new one is shown only for a
     * RechargeFirstInfo. A failure leaves any current dialog as it was.
     */
    fun showRechargeFirst(flag: Int, source: String) {
        model.getFirstPayGoodsListApp(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                closeRechargeFirst()
                if (resultData is RechargeFirstInfo) {
                    rechargeDialog = RechargeDialog()
                    rechargeDialog?.show(resultData, flag, source)
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
            }
        })
    }

    /**
     * The close is posted with the dialog captured now. The field is cleared only if it still
     * holds that dialog, so a dialog that showRechargeFirst creates right after this call
     * survives.
     */
    fun closeRechargeFirst() {
        if (rechargeDialog != null) {
            val dialog = rechargeDialog
            ZyBaseAgent.HANDLER.post {
                dialog?.close()
                if (rechargeDialog === dialog) {
                    rechargeDialog = null
                }
            }
        }
    }

    override fun requestDailySign(back: RequestDataBack) {
        model.requestDailySign(back)
    }

    override fun reportDailySign(back: RequestDataBack) {
        model.reportDailySign(back)
    }

    /**
     * Each returned url is queued on the visible activity's gift queue. An mp4 url plays only from
     * a file already in the reciprocalVideo cache (flag 11), and a missing file is skipped; any
     * other url is queued by url as SVGA (flag 12).
     */
    override fun requestReciprocal() {
        model.requestReciprocal(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                if (resultData is ReciprocalUrlInfo) {
                    val videoList = resultData.urls
                    val activity: Activity = ZyBaseAgent.getActivity()
                    // If the activity is finished or no queue can be found, nothing is queued.
                    if (AppUtils.isPageFinish(activity)) return
                    val queue: GiftAnimationQueue? = when (activity) {
                        is AnswerActivity -> activity.giftAnimationQueue
                        is CallActivity -> activity.callPresenter.giftAnimationQueue
                        is FamilyChatActivity -> activity.giftAnimationQueue
                        else -> IMNAppUtil.getGiftAnimationQueue()
                    }
                    if (queue == null) return
                    val helper = VideoDownloadHelper("reciprocalVideo")
                    for (video in videoList) {
                        if (video.contains(".mp4")) {
                            val path = helper.getCacheFile(video)
                            if (path != null && path.exists()) {
                                queue.enqueue(
                                    GiftAnimationTask(
                                        path.absolutePath,
                                        GiftAnimationType.MP4,
                                        flag = 11
                                    )
                                )
                            }
                        } else {
                            queue.enqueue(
                                GiftAnimationTask(
                                    video,
                                    GiftAnimationType.SVGA,
                                    flag = 12
                                )
                            )
                        }
                    }
                    // The helper is used here only for cache lookups and is shut down once every
                    // url has been handled.
                    helper.shutdown()
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
            }
        })
    }

    /**
     * Sends model.hang with callbacks that ignore both outcomes.
     */
    fun restCallRoom() {
        model.hang(object : RequestDataBack {
            override fun onSuccess(
                resultData: Any?,
                msg: String?,
                tipsMsg: String?,
                code: Int,
                msgCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
            }
        })
    }

    fun getCashRedPackageInfo(back: RequestDataBack) {
        model.getCashRedPackageInfo(back)
    }

    /**
     * Clears the event state, destroys the AMap client, cancels any pending singleRequest retry,
     * closes the dialog directly rather than through HANDLER, and finally destroys the model.
     */
    fun onDestroy() {
        hasUpdateLocal = false
        mLocationClient?.onDestroy()
        if (singleTryTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(singleTryTask!!)
            singleTryTask = null
        }
        if (rechargeDialog != null) {
            rechargeDialog?.close()
            rechargeDialog = null
        }
        model.onDestroy()
    }
}
