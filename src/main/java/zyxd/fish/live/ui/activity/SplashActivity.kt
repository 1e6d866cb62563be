/*
 * Splash entry point that gates startup on the privacy agreement. If the agreement was already
 * accepted it goes straight to startLogin. Otherwise a dialog is shown: accepting initialises the
 * SDKs, records acceptance and continues, while declining finishes. startLogin may finish early,
 * may jump to home for a notification tap belonging to the current account, or may choose between
 * the splash advert and the login page. The choice depends on the cached URL and expiry time.
 * Before opening home or the advert, handleLocalAccountInf copies the cached account into
 * AppAccountHelper and reports a login.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import zyxd.fish.live.base.MyBaseActivity2
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitSdkPlat
import zyxd.fish.live.manager.LoginAgreementDialog
import zyxd.fish.live.manager.StartAppManager
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.AppUtil

/**
 * 开屏页
 */
class SplashActivity : MyBaseActivity2() {
    private val TAG = "启动页："

    override fun onStart() {
        super.onStart()
        val decorView: View = window.decorView
        // Immersive fullscreen flags are reapplied on each onStart rather than set once.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在Activity创建之前设置背景为null，避免窗口背景图显示
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        //初始化统计
        AppUtil.initPagePath()
        if (CacheData3.isShowStartAgreement) {
            //启动登录流程  首先判断SP里面是否有登录信息
            InitSdkPlat.initTouTiaoGuiYinAfterPrivacy(this@SplashActivity)
            startLogin()
        } else {
            val loginAgreementDialog = LoginAgreementDialog()
            loginAgreementDialog.show(
                this, "同意并进入", "不使用并退出"
            ) { agree ->
                //启动初始化 第三方jar 包
                if (agree) {
                    AppInit.init()
                    // Set so that the next check of isShowStartAgreement takes the first branch
                    // and skips the dialog.
                    CacheData3.isShowStartAgreement = true
                    InitSdkPlat.initTouTiaoGuiYinAfterPrivacy(this@SplashActivity)
                    //启动登录流程  首先判断SP里面是否有登录信息
                    startLogin()
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * 启动登录流程  首先判断SP里面是否有登录信息
     */
    private fun startLogin() {
        InitSdkPlat.init(this@SplashActivity, 0)

        // When answerFinish is false, the splash finishes without opening any page.
        if (!Constants.answerFinish) {
            LogUtil.logLogic(TAG, "开屏页 !Constants.answerFinish")
            finish()
            return
        }
        if (AppUtils.isFromNotify(this.intent) && CacheDataUtils.loginState) {
            // Defaults to 0 when the extra is absent, which can never match a positive account id.
            val myUserId = intent.getLongExtra("myselfId", 0)
            val userId = intent.getStringExtra("userId")
            val groupId = intent.getStringExtra("groupId")
            // Skips the direct jump for "notify_tips", and for another account's notification when
            // there is no groupId. For example, a myselfId of 0 with a null groupId falls through
            // to the advert-or-login path.
            if (userId == "notify_tips" || (AppAccountHelper.getUserId() != myUserId && groupId.isNullOrEmpty())) {
                //说明不是当前最新用户，不跳会首页直接登录
            } else {
                //保存登录信息，然后跳转到指定页面
                handleLocalAccountInf("通知跳转")
                AppUtil.startHomeActivity(this, intent)
                return
            }
        }
        LogUtil.logLogic(TAG, "开屏页 next")
        //初始化启动广告
        StartAppManager.getInstance().init("splash")
        initShowAdvPage()
    }

    /**
     * 开屏页广告展示
     */
    private fun initShowAdvPage() {
        val datetime = CacheData.advertiseExpirationTime
        val webUrl = CacheData3.splashUrl
        LogUtil.logLogic(TAG, "当前开屏的链接：$webUrl")
        // The login page is shown unless the URL and expiry are both present and comparisonDate
        // says the advert has not expired.
        if (TextUtils.isEmpty(webUrl) || TextUtils.isEmpty(datetime) || !comparisonDate(datetime!!)) {
            //启动登录页面
            AppUtil.startLoginActivity(this, null, true, 9)
        } else {
            handleLocalAccountInf("闪屏广告")
            AppUtils.startActivity(this, AdvertiseActivity::class.java, true)
        }
    }

    /**
     * 时间比较
     */
    private fun comparisonDate(advExceptionTime: String): Boolean {
        var flag = false
        try {
            var currentTime = System.currentTimeMillis()
            // A 10-character expiry is treated as seconds, so the current millis are divided by
            // 1000. Any other length is compared against millis.
            if (advExceptionTime.isNotEmpty() && advExceptionTime.length == 10) {
                currentTime = currentTime / 1000
            }
            // Compares as text, which matches numeric order only for equal digit counts. For
            // example, "1700000000" against "1690000000" gives a positive result, so the advert is
            // still valid.
            if (advExceptionTime.compareTo(currentTime.toString()) >= 0) {
                flag = true
            }
        } catch (e: Exception) {
            // Any exception leaves flag false, so the advert is treated as expired and the login
            // page opens.
            e.printStackTrace()
        }
        return flag
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 覆盖返回键
     */
    override fun onBackPressed() {
    }

    /**
     * 处理本地保存的用户信息
     */
    private fun handleLocalAccountInf(source: String) {
        val user = CacheData
        // Only a positive cached user id is copied. With no id, nothing is copied and no login is
        // reported.
        if (user.mUserId > 0) {
            AppAccountHelper.accountInfoBean.apply {
                userId = user.mUserId
                token = user.mToken
                userName = user.mNick
                userAvatar = user.mAvatar
                sexType = user.mSex
                signature = user.mSig
                ossServerPath = user.mOssPath
            }
            // If accountStateManager is null, the login notification is skipped.
            GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin(source)
        }
    }
}
