/*
 * Splash-advertisement screen that shows a background image with a five-second skip countdown,
 * then goes to the home flow. A Runnable posted on ZyBaseAgent.HANDLER ticks once per second,
 * decreasing downCount and updating the skip label. It navigates once the count drops below zero.
 * The skip button only sets downCount to -1, so the next tick does the navigation. If an ad URL is
 * cached, tapping the image cancels the countdown and opens it in MyWebPage. The page receives a
 * "splashAdvertise" value of Home or Login, depending on whether the user is logged in.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent

import zyxd.fish.live.R
import zyxd.fish.live.base.MyBaseActivity2
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.page.AdvertisePageManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.web.CommonWeb
import zyxd.fish.live.web.MyWebPage

class AdvertiseActivity : MyBaseActivity2() {
    private val TAG = "InitAdvActivity"
    private var downCountTask: Runnable? = null
    private var advJumpUrl = ""//广告跳转链接
    /**
     * Starting value of the countdown. The label reads 5s, and after five ticks it reads 0s. The
     * sixth tick takes the count to -1 and navigates, so about six seconds pass when nothing is
     * tapped.
     */
    private var downCount = 5//倒计时

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setTransBg(this)
        // The layout must be set before initData, because initTaskRunnable writes to the skip
        // label straight away.
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_splash_qixi)
        InitConfig.init(this, CacheData.isLogin)
        initData()
        initView()
    }

    /**
     * 初始化请求数据
     */
    private fun initData() {
        advJumpUrl = CacheData.advertiseJumpUrl
        initTaskRunnable()
    }

    /**
     * 初始化UI
     */
    private fun initView() {
        loadGlideBg()//初始化背景图加载
        jumpNextClick()//跳过按钮点击事件
        jumpAdvertiseWebViewPage()//跳转到广告页
    }

    /**
     * 加载背景图
     */
    private fun loadGlideBg() {
        val advertisePageManager = AdvertisePageManager()
        advertisePageManager.loadBgIv(this)
    }

    /**
     * 跳过按钮，跳到Login或者Home页
     */
    private fun jumpNextClick() {
        try {
            findViewById<TextView>(R.id.splash_jump_time).setOnClickListener {
                // The countdown keeps running. The next tick turns -1 into -2, which is below
                // zero, so navigation happens within one second of the tap.
                downCount = -1
                // Disabled after the first tap so the skip event is tracked only once.
                findViewById<TextView>(R.id.splash_jump_time).isClickable = false
                AppUtil.trackEvent("click_SplashScreen_JumpBT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun jumpToLoginPage() {
        AppUtil.startHome(this)
    }


    /**
     * 开屏广告用WebView
     */
    private fun jumpAdvertiseWebViewPage() {
        // With no cached ad URL the image stays unclickable, and only the countdown or skip button
        // leads on.
        if (TextUtils.isEmpty(advJumpUrl)) {//如果解析是空
            findViewById<ImageView>(R.id.splash_img_bg).isClickable = false
            return
        }

        findViewById<ImageView>(R.id.splash_img_bg).isClickable = true
        findViewById<ImageView>(R.id.splash_img_bg).setOnClickListener {
            // Disabled first so a double tap cannot open the web page twice.
            findViewById<ImageView>(R.id.splash_img_bg).isClickable = false
            AppUtil.trackEvent(this, "click_SplashScreen")
            // Cancels the countdown so its tick cannot also start the home page after the web page
            // opens.
            removeTask()
            val map: HashMap<String, Any> = HashMap()
            map[CommonWeb.WEB_TITLE] = "活动"
            map[CommonWeb.WEB_URL] = advJumpUrl
            if (CacheData.isLogin) {
                map["splashAdvertise"] = "Home"
            } else {
                map["splashAdvertise"] = "Login"
            }
            AppUtils.startActivity(this, MyWebPage::class.java, map, true)
        }
    }

    private fun initTaskRunnable() {
        // Clears any earlier chain, so calling this again never leaves two tick loops posting at
        // once.
        removeTask()
        findViewById<TextView>(R.id.splash_jump_time).text = "跳过${downCount}s"
        downCountTask = Runnable {
            downCount -= 1
            if (downCount < 0) {
                removeTask()
                jumpToLoginPage()
                return@Runnable
            }
            findViewById<TextView>(R.id.splash_jump_time).text = "跳过${downCount}s"
            // removeTask nulls downCountTask, so once the task has been cancelled a running tick
            // does not schedule another.
            if (downCountTask != null) {
                ZyBaseAgent.HANDLER.postDelayed(downCountTask!!, 1000)
            }
        }
        ZyBaseAgent.HANDLER.postDelayed(downCountTask!!, 1000)
    }

    private fun removeTaskRunnable() {
    }

    private fun removeTask() {
        if (downCountTask != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(downCountTask!!)
            // Nulling the field is what tells the Runnable's repost check that the countdown has
            // been cancelled.
            downCountTask = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so no countdown step runs after the activity is destroyed.
        removeTask()
    }

    /**
     * Overridden without calling super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {

    }
}
