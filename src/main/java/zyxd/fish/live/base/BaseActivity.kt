/*
 * Base activity for the app's screens. onCreate styles the status bar by matching substrings of
 * localClassName, wraps the subclass layout in a shared page layout that holds a network tip
 * banner, then runs initData, initView and start in that order. While registered with EventBus it
 * reacts to network changes by animating the banner and calling start again. It also turns
 * quick-match events into an overlay window with accept and reject buttons, and forwards restart
 * and JS events. Dialogs, Rx disposables and animators handed to it are kept per instance and
 * released in onDestroy, together with the overlay and the EventBus registration.
 */
package zyxd.fish.live.base

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.callenia.baselibrary.base.BaseModel
import com.callenia.baselibrary.base.IBaseActivityBusinessService
import com.callenia.baselibrary.bean.JsEvent
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.matchMsg
import com.callenia.baselibrary.event.Baseevent
import com.callenia.baselibrary.event.NetWorkErrorEve
import com.callenia.baselibrary.event.NetworkChangeEvent
import com.callenia.baselibrary.event.RestartAppEvent
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.manager.CallPageManager
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.PkgConfig
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.tencent.imsdk.v2.SystemNewMsgHelper
import com.therouter.TheRouter
import com.zenvivik.jml.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeReceiver
import zyxd.fish.live.manager.JsHelper
import zyxd.fish.live.manager.RemindFriends
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.Preference
import zyxd.fish.live.utils.SystemUtil
import zyxd.fish.live.utils.showToast

/**
 * Subclasses supply attachLayoutRes, initData, initView and start. start runs once from onCreate,
 * again from the retry listener, and on each connected network event via doReConnected, so
 * implementations must tolerate repeated calls.
 */
abstract class BaseActivity : AppCompatActivity()  , IBaseActivityBusinessService {
    /**
     * Exposes the lazily created reference to this activity; onDestroy clears it, after which
     * get() returns null for every holder.
     */
    val weakContext: WeakReference<Context>
        get() = mWeakContext
    /*************网络相关*********************/
    //网络改变的广播接收者
    protected var mNetworkChangeReceiver: NetworkChangeReceiver? = null
    //是否有网络 有网络是True 没有网络是false
    protected var hasNetwork by Preference("has_network", true)
    private val mWeakContext by lazy {
        WeakReference<Context>(this)
    }

    protected var mTipView: View? = null
    protected lateinit var mWindowManager: WindowManager
    protected lateinit var mLayoutParams: WindowManager.LayoutParams

    /***********Dialog************/
    //弹窗管理
    private val pageDialog: ArrayList<Dialog> = ArrayList()
    /**
     * Accepts null entries; clearAnimator cancels only the non-null ones and then empties the
     * list.
     */
    private val animatorList = mutableListOf<Animator?>()

    /**
     * Dismisses only dialogs still showing, then empties the list. runCatching swallows an
     * exception from dismiss, and because clear() sits in the same block, the list is then left
     * uncleared.
     */
    open fun clearDialog() {
        kotlin.runCatching {
            pageDialog.forEach {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            pageDialog.clear()
        }
    }

    private val model by lazy { BaseModel() }
    //出现网络错误弹出按钮的对应请求
    open val mRetryClickListener = View.OnClickListener {
        start()
    }
    //通用错误弹出
    private var errorMsg: String = ""





    /**
     * 网络状态变化
     */
    open fun onNetChange(isAvailable: Boolean) {

    }
    /**
     * Called by checkNetwork on every connected event, whether or not enableNetworkTip is true, so
     * by default each reconnect repeats start().
     */
    open fun doReConnected() {
        start()
    }
    fun showError(str: String) {

    }
    /**
     * Both methods delegate to MyLoadViewManager; close takes no activity, and onDestroy also
     * calls it.
     */
    fun showLoadingDialog(){
      MyLoadViewManager.show(this)

    }
    fun hideLoadingDialog(){
       MyLoadViewManager.close()
    }

    /*
    设置顶部状态栏间距的方法
     */
    open fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the framework dimen is not found, so the method returns 0
        // and any padding built from it collapses to nothing.
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }


    /**
     * Both branches replace the whole systemUiVisibility value rather than adding flags; dark=true
     * selects the light-status-bar flag, which draws dark icons.
     */
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        if (dark) {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 加载布局
     */
    protected abstract fun attachLayoutRes(): Int

    /**
     * Page tracking, injection and window styling happen before super.onCreate. The layout is set
     * after super, and EventBus registration comes before the init hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Names containing LiveActivity skip PageManager.onCreate, yet onResume and onStop still
        // report them to PageManager.
        if (!localClassName.contains("LiveActivity")){
            PageManager.onCreate(this)
        }
        TheRouter.inject(this)

        // Matching is by substring, so LiveRankActivity is already covered by the LiveActivity
        // test, and any class whose name merely contains one of these words gets this branch.
        if (localClassName.contains("ChatActivity") || localClassName.contains("ReportActivity") || localClassName.contains("LiveActivity") || localClassName.contains("LiveRankActivity")) {
            try {
                //不怎加状态栏高度，让内容往状态栏走
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                //修改状态栏背景颜色为透明
                window.statusBarColor = Color.TRANSPARENT
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Other pages draw under a transparent status bar. Unless PkgConfig.filterActivitybg
            // returns true for the class name, the content frame is padded by the status bar
            // height to push views back below it.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT

            if (!PkgConfig.filterActivitybg(localClassName)) {
                // CustomCameraActivity gets a black backdrop behind that padding and all other
                // pages white; the null checks skip styling if the content frame is not found.
                if (localClassName.contains("CustomCameraActivity")) {
                    val mTopLayout =
                        window.decorView.rootView.findViewById<FrameLayout>(android.R.id.content)
                    if (mTopLayout != null) {
                        mTopLayout.setPadding(0, getStatusBarHeight(), 0, 0)
                        mTopLayout.setBackgroundColor(Color.BLACK)
                    }
                } else {
                    val mTopLayout =
                        window.decorView.rootView.findViewById<FrameLayout>(android.R.id.content)
                    if (mTopLayout != null) {
                        mTopLayout.setPadding(0, getStatusBarHeight(), 0, 0)
                        mTopLayout.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        }



        // cacheActivity is called here and again in each onResume.
        ZyBaseAgent.cacheActivity(this)
        super.onCreate(savedInstanceState)
        Log.e("baseloge",localClassName)
        // Pages selected by PkgConfig.filterActivity are passed to AppUtil.forbidVideoPage.
        if (PkgConfig.filterActivity(localClassName)) {
            AppUtil.forbidVideoPage(this)
        }
        // This goes through the override below, so the subclass layout ends up inside
        // baseContentView rather than replacing the wrapper.
        setContentView(attachLayoutRes())
        //默认竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // onDestroy unregisters under the same useEventBus check, so an override must return a
        // constant value. EventBus requires a subscriber to declare @Subscribe methods, which this
        // class does.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
            AppUtils.sendFullFloatScreenEvent()
        }
        // initListener runs last and has an empty body.
        initTipView()
        initData()
        initView()
        start()
        initListener()
        // When the page opens offline, the banner is shown at once without animation; later
        // changes go through checkNetwork.
        if (enableNetworkTip() && !NetWorkUtil.isNetworkConnected()) {
            val view = findViewById<View>(R.id.netWorkTipsParent)
            view?.visibility = View.VISIBLE
        }

    }

    /**
     * Every layout id, including the one from onCreate, is inflated with baseContentView as its
     * root, so the view is attached there and subclass findViewById calls search the whole
     * wrapper.
     */
    override fun setContentView(layoutResID: Int) {
        //添加网络监听布局用的
        super.setContentView(R.layout.threexdjy_base_page_layout2)
        View.inflate(this, layoutResID, findViewById<FrameLayout>(R.id.baseContentView))
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化布局
     */
    abstract fun initView()


    /**
     * 开始请求
     */
    abstract fun start()

    open fun useEventBus(): Boolean {
        return true
    }
    /**
     * 是否使用网络监测
     */
    open fun enableNetworkTip(): Boolean {
        return true
    }
    private fun initListener() {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun NetWorkErrorEve(event: NetWorkErrorEve) {
    }

    /**
     * 快速配对
     */


    fun getQuickMatchCfg(videoCall: Test) {

        Log.i("matchpre", videoCall.toString())



    }

    /**
     * Holds the params of the most recently added overlay; replaced on each
     * showFloatingWindowView2.
     */
    var mParamsbase: WindowManager.LayoutParams? = null

    /**
     * Set from the application context on each offer and used by removeFloatingLayout.
     */
    private var aaWindowManager: WindowManager? = null
    private var mFloatingLayout: View? = null

    companion object {
        /**
         * Static, so it is shared by all BaseActivity instances: an overlay shown by one activity
         * blocks offers received by another. It is held weakly so the companion object does not
         * keep a removed view alive.
         */
        private var sharedFloatingLayout: WeakReference<View>? = null
    }

    /**
     * Removes only this instance's overlay; views added by other activities stay until their own
     * onDestroy or their next offer.
     */
    private fun removeFloatingLayout() {
        mFloatingLayout?.let {
            // addView sets the parent at once; the window attach only follows on a later frame.
            if (it.parent != null) {
                aaWindowManager?.removeView(it)
            }
        }
    }
    /**
     * NOT_FOCUSABLE plus NOT_TOUCH_MODAL let touches outside the view and key input reach the app
     * below. Width is screen width minus 92dp: on a 1080px screen at density 3 that is 1080 - 276
     * = 804px, and the 70dp height is 210px.
     */
    private fun getParams2(): WindowManager.LayoutParams? {
        val params = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        // 设置Window flag
        params.flags =
            (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        params.format = PixelFormat.TRANSLUCENT

        // 设置悬浮窗的长得宽
        params.width = SystemUtil.getWidthPx(this) - AppUtil.dip2px(this, 92f)
        params.height = AppUtil.dip2px(this, 70f)
        // Gravity.LEFT has no vertical part, so the window is centered vertically, and y = -200
        // moves it 200px up from the center.
        params.gravity = Gravity.LEFT
        params.y = -200
        return params
    }
    @SuppressLint("WrongConstant")
    fun showFloatingWindowView2(msg: matchMsg) {
        // Without overlay permission on API 23+, the offer is dropped without any message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return
        }
        // Any earlier overlay of this activity is detached first, so a hidden stale view is not
        // left in the window manager.
        removeFloatingLayout()
        val layoutInflater = LayoutInflater.from(applicationContext)
        mFloatingLayout =
            layoutInflater.inflate(R.layout.threexdjy_call_mach, null)
        // Published so other BaseActivity instances see this view in onBaseevent.
        sharedFloatingLayout = WeakReference<View>(mFloatingLayout)

        // Type 1 gets the voice text and voice tracking events; any other value gets the video
        // ones.
        if (msg.type == 1) {
            mFloatingLayout?.findViewById<TextView>(R.id.match_base_text)?.text = "用户发来语音速配"
        } else {
            mFloatingLayout?.findViewById<TextView>(R.id.match_base_text)?.text = "用户发来视频速配"
        }

        mFloatingLayout?.findViewById<TextView>(R.id.match_base_text2)?.text =
            "" + msg.price + "金币/分钟"
        mFloatingLayout?.findViewById<ImageView>(R.id.call_match_accept)
            ?.setOnClickListener(View.OnClickListener {
                // Call type 3 goes with voice (type 1) and 4 with any other type; 30 and 1 are
                // passed to MFGT.gotoCallActivity as they stand.
                var type = 1
                if (msg.type == 1) {
                    AppUtil.trackEvent(this, "click_VoiceDate_SnatchBT");//语音速配埋点
                    type = 3
                } else {
                    AppUtil.trackEvent(this, "click_VideoDate_SnatchBT");//视频速配埋点
                    type = 4
                }
                Log.e("basecall_", "接听啊")
                MFGT.gotoCallActivity(
                    this,
                    "速配接听", "" + msg.price, msg.headImage, msg.nickname, msg.userId, type, 30, 1, msg.orderId

                )
                // Only hidden here; the view stays attached until removeFloatingLayout runs for
                // this activity.
                mFloatingLayout?.visibility = View.GONE
            })
        mFloatingLayout?.findViewById<ImageView>(R.id.call_match_reject)
            ?.setOnClickListener(View.OnClickListener {
                // Reject tracks only types 1 and 2, so other values are hidden with no event,
                // whereas accept treats every value other than 1 as video.
                mFloatingLayout?.visibility = View.GONE
                showToast(this, "已拒绝")
                when (msg.type) {
                    1 -> {
                        AppUtil.trackEvent(this, "click_VoiceDate_RefuseBT");//语音速配埋点
                    }
                    2 -> {
                        AppUtil.trackEvent(this, "click_VideoDate_RefuseBT");//视频速配埋点
                    }
                }
            })
        // The view is added through the application context's WindowManager, so it stays above
        // whatever activity is in front; it is hidden (GONE), and removed when a new offer
        // replaces it or the page is destroyed.
        val manager = applicationContext.getSystemService(WINDOW_SERVICE)
        aaWindowManager =
            manager as WindowManager
        val param = getParams2()
        mParamsbase = param
        aaWindowManager?.addView(mFloatingLayout, param)
        // Hides the overlay 5000 ms after it appears, whatever the user did; onTick is empty, so
        // the 1000 ms interval has no effect.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                mFloatingLayout?.visibility = View.GONE
            }
        }.start()
        Log.e("visibc", "显示")
    }






    /**
     * Pages other than HomePage jump to home while CacheData.isBindForeground2 is set; the rest of
     * onResume, including super.onResume, still runs afterwards.
     */
    override fun onResume() {
        PageManager.onResume(this)
        CallPageManager.cachePage(this)
        if (!localClassName.contains("HomePage")) {
            //不在主页显示绑定手机号的时候直接切换到主页
            if (CacheData.isBindForeground2){
                MFGT.gotoHomeActivity(this)
            }
        }

        ZyBaseAgent.cacheActivity(this)
        super.onResume()
        RemindFriends.onResume(this)
        AppUtil.restartAnswerActivity(this)


        SystemNewMsgHelper.checkWxTransfer()
    }

    override fun onRestart() {
        super.onRestart()

    }

    /**
     * 设置ToolBar
     */
    protected fun initToolbar(toolbar: Toolbar,  homeAsUpEnabled: Boolean, title: String) {
        // The title is set before setSupportActionBar; taps on the up arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        toolbar.title = title
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
    }

    // --------------------------
    // 速配
    // --------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseevent(event: Baseevent) {


        // An offer is handled only when neither CacheData.iscall nor CacheData.isanswer is set.
        // EventBus delivers the same event to each registered BaseActivity. If activities A and B
        // are both registered, whichever shows the overlay first sets the shared reference, and
        // the other returns on the check below.
        Log.e("msgkitnum", "速配消息接受")
        if (!CacheData.iscall) {
            if (!CacheData.isanswer) {
                val gson = Gson()
                val msg = gson.fromJson<matchMsg>(
                    event.string,
                    matchMsg::class.java
                )
                val shown = sharedFloatingLayout?.get()
                if (shown != null && shown.parent != null && shown.visibility == View.VISIBLE) {
                    return
                }
                // This local check still catches this activity's own visible overlay when the
                // shared reference was cleared or replaced.
                if (mFloatingLayout != null) {
                    if (mFloatingLayout!!.visibility == View.VISIBLE) {
                        Log.e("visibc", "显示")
                        //正在显示时不再弹出新的悬浮窗
                        return
                    } else {
                        Log.e("visibc", "隐藏")
                    }
                }
                showFloatingWindowView2(msg)
            }
        }
    }

    /**
     * Runs the subclass hook first, then banner and reconnect handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        onNetChange(event.isConnected)
        checkNetwork(event.isConnected)
    }
    /**
     * Repeated connected events with no drop in between each call doReConnected again.
     */
    private fun checkNetwork(isConnected: Boolean) {
        if (enableNetworkTip() == true) {
            if (isConnected) {
                //有网络
                removeNetErrorTipView( 0)
            } else {
                //没网络
                addNetErrorTipView()
            }
        }
        if (isConnected) {
            doReConnected()
        }
    }

    /**
     * After routing the home arrow to onBackPressed, super still runs and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With no fragment back stack entries the default back handling runs; otherwise the top
     * entry is popped.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()

    }


    /**
     * super runs first, then the resources are released; removing the overlay here means an offer
     * still on screen disappears with the activity that added it.
     */
    override fun onDestroy() {
        super.onDestroy()

        clearDialog()     //释放资源
        clearDisposable() //释放资源
        clearAnimator()//释放资源
        removeFloatingLayout()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        MyLoadViewManager.close()

        removeNetErrorTipView(1)
        // Anyone holding weakContext then gets null from get().
        mWeakContext.clear()
        AppUtils.removeClickTask()
    }

    /**
     * Starts the banner fade-out so it plays while the activity closes.
     */
    override fun finish() {
        super.finish()
        removeNetErrorTipView( 0)
    }

    /**
     * Forces fontScale to 1 on the Resources object each time it is read, so sp sizes ignore the
     * system font setting: 14sp at density 3 stays 42px even at a system scale of 1.3.
     */
    override fun getResources(): Resources {

        val res: Resources? = super.getResources()
        if (res != null && res.configuration.fontScale != 1f) {
            val newConfig = res.configuration
            newConfig.fontScale = 1f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }


        return res!!
    }

    /**
     * PageManager and RemindFriends are told of the stop after super.onStop.
     */
    override fun onStop() {
        super.onStop()

        PageManager.onStop(this)
        RemindFriends.onStop(this)
    }

    /**
     * Tapping the error tip opens the system airplane mode settings screen.
     */
    private fun initTipView() {
        findViewById<View>(R.id.netErrorTip)?.apply {
            setOnClickListener {
              this@BaseActivity.startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
            }
        }
    }


    /**
     * Plays a 300 ms fade combined with a 100dp upward slide. The animation does not fill after,
     * so setting GONE once it ends is what keeps the banner hidden.
     */
    private fun removeNetErrorTipView(remove: Int) {
        val netWorkTipsParent = findViewById<View>(R.id.netWorkTipsParent)
        if (netWorkTipsParent != null) {
            val set = AnimationSet(true)
            val alphaAnim: Animation = AlphaAnimation(1.0f, 0.0f)
            alphaAnim.duration = 300
            set.addAnimation(alphaAnim)
            val translateAnim: Animation = TranslateAnimation(0.0f, 0.0f, 0.0f, -AppUtils.dip2px(100f).toFloat())
            translateAnim.duration = 300
            set.addAnimation(translateAnim)
            netWorkTipsParent.startAnimation(set)
            // The delayed task is not cancelled in onDestroy, so it checks isPageFinish and looks
            // the view up again before touching it.
            ZyBaseAgent.HANDLER.postDelayed({
                    if (!AppUtils.isPageFinish(this)) {
                        findViewById<View>(R.id.netWorkTipsParent)?.visibility=View.GONE
                    }
            }, 300)
        }
    }

    /**
     * Visibility is set before animating so the animation is drawn. The banner slides down from
     * 100dp above (300px at density 3) while fading in, both over 300 ms.
     */
    private fun addNetErrorTipView() {
        val errorTipView = findViewById<View>(R.id.netWorkTipsParent)
        if (errorTipView != null) {
            errorTipView.visibility=View.VISIBLE
            val set = AnimationSet(true)
            val alphaAnim: Animation = AlphaAnimation(0.0f, 1.0f)
            alphaAnim.duration = 300
            set.addAnimation(alphaAnim)
            val translateAnim: TranslateAnimation = TranslateAnimation(0.0f, 0.0f,
                -AppUtils.dip2px(100f).toFloat(), 0.0f)
            translateAnim.duration = 300
            set.addAnimation(translateAnim)
            (errorTipView as View?)?.startAnimation(set)
        }
    }

    /** 记录用户最后一次抬手的时间 */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Writes the library's CacheData, not the zyxd one imported above; it is updated before
        // dispatch, so the value changes whether or not a child consumes the event.
        if (ev.action == MotionEvent.ACTION_UP) {
            com.callenia.baselibrary.utils.CacheData.touchHomeTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Each registered BaseActivity receives this event, so AppUtil.restartApp2 runs once per
     * registered page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartApp(msg:RestartAppEvent) {
        AppUtil.restartApp2(this)
    }

    /**
     * A new JsHelper is created for each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun receiveJsEvent(event: JsEvent?) {
        JsHelper().receive(event!!)
    }


    /**
     * Null is ignored; a dialog added twice is stored twice, and removeDialog removes one
     * occurrence.
     */
    override fun addDialog(dialog: Dialog?) {
        dialog?.apply {
            pageDialog.add(dialog)
        }
    }

    open fun removeDialog(dialog: Dialog?) {
        dialog?.apply {
            pageDialog.remove(dialog)
        }
    }
    /**
     * After dispose, a CompositeDisposable disposes anything added later immediately, so it is not
     * reusable after clearDisposable.
     */
    private val compositeDisposable = CompositeDisposable()

    open fun addDisposable(disposable: Disposable?) {
        disposable?.let {
            compositeDisposable.add(disposable)
        }
    }

    open fun clearDisposable() {
        compositeDisposable.dispose()
    }

    /**
     * clearAnimator empties the list, so unlike the disposables it can be refilled afterwards.
     */
    open fun addAnimator(animator: Animator?) {
        animatorList.add(animator)
    }

    open fun clearAnimator() {
        animatorList.forEach {
            it?.cancel()
        }
        animatorList.clear()
    }



}
