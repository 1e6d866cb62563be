/*
 * Runs the login screen. On creation it sets up config and invite data, then either sends an
 * account that is already logged in straight to the home flow or shows the login choices. The
 * agreement checkbox state isCheck, partly mirrored into CacheData.isAgree, gates the Wx, phone
 * and quick-login actions through checkHuaWei. Agreeing also starts the permission request, and
 * the EventBus permission result then runs initSdkData. Button visibility is refreshed in onResume
 * from InitConfig and ConfigValue flags. EventBus handlers close the page, refresh the phone
 * button or react to permission results.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.eventbus.EventPermission
import com.callenia.baselibrary.eventbus.EventUpdatePhoneBt
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Cache
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.MyBaseActivity
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.Close
import zyxd.fish.live.manager.HomeDialogManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.InitSdkPlat
import zyxd.fish.live.manager.LoginBgScroll
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.PermissionsApply
import zyxd.fish.live.manager.StartAppManager
import zyxd.fish.live.manager.WxAgent
import zyxd.fish.live.mvp.presenter.HomePresenter
import zyxd.fish.live.mvp.presenter.LoginPresenter
import zyxd.fish.live.openinstall.OpenInstallAgent
import zyxd.fish.live.page.LoginPageManager
import zyxd.fish.live.ui.view.AgreementDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.IMFunc
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.showToast

/**
 * 登录页面
 */
class LoginActivity : MyBaseActivity(), IView {

    var code: Int = 0
    /**
     * Local tick state of the agreement box, starting false. initBase does not set it even when
     * CacheData.isAgree is already true, so in that path the user must still tap login_parent
     * before checkHuaWei lets a login action through.
     */
    private var isCheck: Boolean = false
    /**
     * Set by the verify helpers when they claim the flow; initView returns early on it, so the
     * login buttons and event callback are never wired up.
     */
    private var startVerify: Boolean = false
    private val logTag = "LoginActivity"

    /**
     * Created lazily and attached to this view in onCreate.
     */
    private val mPresenter: HomePresenter by lazy { HomePresenter() }
    private val mPresenter2: LoginPresenter by lazy { LoginPresenter() }

    fun getbannerListSuccess(
        banner: bannerList,
        code: Int
    ) {
    }

    override fun hideLoading() {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
    }

    override fun showLoading() {
    }

    var path = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the activity before the layout is inflated, so every findViewById call below
        // depends on setContentView having run first.
        mPresenter.attachView(this)
        // 透明状态栏
        AppUtils.setTransBg(this)
        // 设置布局
        setContentView(com.zenvivik.jml.R.layout.threexdjy_login_layout)
        AppUtil.recycleOnLoginPage()
        // Registered before initView, so the Close, EventUpdatePhoneBt and EventPermission
        // handlers can receive events posted during initialisation.
        EventBus.getDefault().register(this)
        Log.d(logTag,"domestic_ onCreate:jml_huawei height:${findViewById<ImageView>(R.id.login_img_bg)
            .height}")
        // Must run before isNewShare and the other InitConfig queries, because they read the state
        // that init sets up from the login flag.
        InitConfig.init(this, CacheData.isLogin)
        if (InitConfig.isNewShare()) {
            OpenInstallAgent.initAndGetData(this, intent)
        }
        // Clears any invite id left in CacheData before the share data and the login flow below
        // run.
        CacheData.mInviteUserId = ""
        initData()
        initView()
        // Runs after initView, so a logged-in account may already have been forwarded before this
        // check. If it returns true, only the update check and the second routing below are
        // skipped.
        if (AppUtil.checkYoungModel(this)) {
            return
        }
        // With a cached account the bean is refilled and LoginManger route 6 starts; without a
        // login an update check runs instead.
        if (CacheData.isLogin) {
            if (!TextUtils.isEmpty(CacheData.account)) {
                handleLocalAccountInf()
                LoginManger.startActivity(this, 6, true)
            }
        } else {
            val upDataHelper = HomeDialogManager()
            upDataHelper.checkUpdate(this, null)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the new launch intent on so share or install data carried by it is read as well.
        OpenInstallAgent.onNewIntent(intent)
    }

    fun initData() {
        // Resets the Wx login marker each time the page is created.
        CacheData.wxlogin = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets startMyVerify redirect to verification again on the next login
        // page.
        Constants.fromMyVerify = false
        AppUtil.stopAnimation(findViewById(R.id.loginGetRewards))
        OpenInstallAgent.onDestroy()
    }

    /**
     * Older verification route. It does nothing without an account or when both real-name and
     * video states equal 1. Otherwise it navigates only when neither fromMyVerify nor the cached
     * outLoginPage flag is set. A call that navigates sets fromMyVerify to true, and a later call
     * while the flag is still true only resets it to false. So two calls in a row give navigate,
     * then reset.
     */
    private fun startMyVerify() {
        if (TextUtils.isEmpty(CacheData.account)) {
            return
        }
        if (CacheData.realNameVerifyState == 1 && CacheData.videoVerifyState == 1) {
            return
        }
        var out = Cache.getInstance().get("outLoginPage", false)
        // When getBaseInfoState returns 0, the basic-info route 0 opens; any other value opens
        // VerifyCentrePage.
        val contain = AppUtils.getBaseInfoState(this)
        // 2.判断是否已经从我的进入到实名和认证认证页
        if (!Constants.fromMyVerify && !out) {
            startVerify = true
            Constants.fromMyVerify = true
            // 跳转到基本信息界面
            if (contain == 0) {
                LoginManger.startActivity(this, 0, true)
            } else {
                AppUtils.startActivity(this, VerifyCentrePage::class.java, false)
            }
        } else {
            // 初始化标志
            Constants.fromMyVerify = false
        }
    }

    /**
     * Newer verification route, taken only when there is an account, realNameVerifyState is not 1
     * and mSex is 0. startVerify is set before the newVerifyGirlHeadLocal check. So when that flag
     * is false, initView still stops early even though no page opens here.
     */
    private fun startNewMyVerify() {
        if (TextUtils.isEmpty(CacheData.account)) {
            return
        }
        if (CacheData.realNameVerifyState == 1) {
            return
        }
        if (CacheData.mSex != 0) {
            return
        }
        startVerify = true
        if (CacheData.newVerifyGirlHeadLocal) {
            LoginManger.startActivity(this, 13, true)
        }
    }

    /**
     * initBase runs first, so agreement and permission wiring happens before any early return.
     * With a login and an account, the page routes away and returns. With extras, a non-null
     * extKey goes to HomePage. With no extKey, isBrandVivo decides between HomePage with "vivo"
     * and startHomeActivity(6, true, 2). With no extras at all, startHomeActivity(6, true, 3)
     * runs.
     */
    fun initView() {
        val bundle = intent.extras
        initBase()
        if (CacheData.isLogin&&!TextUtils.isEmpty(CacheData.account)) {
            handleLocalAccountInf()
            if (bundle != null) {
                val extKey = bundle.getString("extKey") // 获取extkey
                extKey?.let {
                    Log.e(logTag,"推送的打开首页")
                    startActivity(Intent(this, HomePage::class.java).putExtra("tuisong", it))
                    finish()
                } ?: run {
                    if(IMFunc.isBrandVivo()){
                        startActivity(Intent(this, HomePage::class.java).putExtra("tuisong", "vivo"))
                        finish()
                    }else{
                        LoginManger.startHomeActivity(this,6,true,2)
                    }
                }
            } else {
                LoginManger.startHomeActivity(this,6,true,3)
            }
            return
        }
        // Clears the cached nickname before verification or login continues.
        Cache.getInstance().save("myNickName", "")
        // A verifyType of 1 selects the newer verification path; any other value uses the older
        // one.
        if (CacheData.verifyType == 1) {
            // 新版实名认证
            startNewMyVerify()
        } else {
            // 老版实名认证
            startMyVerify()
        }
        if (startVerify) {
            return
        }
        // Reaching here with isLogin true means the account was empty. Extras without an extKey do
        // nothing, and setup falls through to the login UI.
        if(CacheData.isLogin){
            if (bundle != null) {
                val extKey = bundle.getString("extKey") // 获取extkey
                extKey?.let {
                    // Opens HomePage with the push key, then closes this page.
                    startActivity(Intent(this, HomePage::class.java).putExtra("tuisong", it))
                    finish()
                }
            } else {
                LoginManger.startHomeActivity(this, 6, true,4)
            }
        }
        // Registered only after the early exits, so callbacks are wired up only while this page
        // stays as the login screen.
        initEventCallback()
        // The quick-login panel (login_lin1) shows only when a non-zero userId, a non-empty token
        // and a loginVerifyState of 5 are all present. Otherwise the normal button panel
        // login_lin2 shows.
        if (CacheData.mUserId != 0L && !TextUtils.isEmpty(CacheData.mToken)&&CacheData.loginVerifyState==5) {
            findViewById<LinearLayout>(R.id.login_lin1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.login_lin2).visibility = View.GONE
            val loginName = findViewById<TextView>(R.id.login_name)
            loginName.text = CacheData.mNick
            GlideUtilNew.loadCircleIcon(findViewById(R.id.login_img), CacheData.mAvatar)
            // 快捷登录
            quickLogin()
        } else {
            findViewById<LinearLayout>(R.id.login_lin1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.login_lin2).visibility = View.VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBase() {
        // When the agreement config is on, an unagreed user gets showAgreeDialog. An agreed user
        // gets the permission request and a tappable checkbox. Ticking the box sets
        // CacheData.isAgree true, but unticking leaves it true. When the config is off,
        // permissions are requested straight away.
        if (InitConfig.showAgreeDialog()) {
            if (!CacheData.isAgree) {
                showAgreeDialog()
            } else {
                checkCameraPermission()
                findViewById<ImageView>(R.id.login_check_icon_click).visibility = View.VISIBLE
                if (isCheck) {
                    findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_check_icon)
                }
                findViewById<LinearLayout>(R.id.login_parent).setOnClickListener {
                    if (!isCheck) {
                        isCheck = true
                        CacheData.isAgree = true
                        findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_check_icon)
                    } else {
                        isCheck = false
                        findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_uncheck_icon)
                    }
                }
            }
        } else {
            checkCameraPermission()
        }
        findViewById<TextView>(R.id.login_user_agreement).setOnClickListener {
            MFGT.gotoWebAgentActivity(this, 2)
        }
        findViewById<TextView>(R.id.login_user_private).setOnClickListener {
            MFGT.gotoWebAgentActivity(this, 1)
        }
        findViewById<ImageView>(R.id.loginByPhone).setOnClickListener {
            initPhoneBt()
        }

        // Shows the phonePress overlay on finger down and hides it on finger up. Returning false
        // lets the click listener above still receive the tap.
        findViewById<ImageView>(R.id.loginByPhone).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<View>(R.id.phonePress).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP) {
                findViewById<View>(R.id.phonePress).visibility = View.GONE
            }
            false
        }

        findViewById<ImageView>(R.id.loginByWx).setOnClickListener {
            initWeChatBt()
        }

        // Same press overlay for the Wx button using wxPress; returning false keeps the click
        // working.
        findViewById<ImageView>(R.id.loginByWx).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<View>(R.id.wxPress).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP) {
                findViewById<View>(R.id.wxPress).visibility = View.GONE
            }
            false
        }

    }

    /**
     * Wires the checkbox toggle first, then shows AgreementDialog if the agreement is not yet
     * stored. Accepting stores the agreement and requests permissions. It ticks the box only when
     * autoCheckAgree() is false.
     */
    private fun showAgreeDialog() {
        findViewById<ImageView>(R.id.login_check_icon_click).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.login_parent).setOnClickListener {
            if (!isCheck) {
                isCheck = true
                CacheData.isAgree = true
                findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_check_icon)
            } else {
                isCheck = false
                findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_uncheck_icon)
            }
        }
        if (!CacheData.isAgree) {
            val dialog = AgreementDialog(this)
            dialog.show()
            dialog.setCallback {
                dialog.dismiss()
                CacheData.isAgree = true
                if (!InitConfig.autoCheckAgree()) {
                    isCheck = true
                    findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_check_icon)
                }
                checkCameraPermission()
            }
        }
        // When the agreement is already cached, this ticks the box and requests permissions
        // without a dialog.
        if (CacheData.isAgree) {
            checkCameraPermission()
            isCheck = true
            findViewById<ImageView>(R.id.login_check_icon_click).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_login_check_icon)
        }
    }

    /**
     * Returns true, meaning the action is blocked, and shows a toast when the agreement box is
     * required but unticked. Callers return on true.
     */
    private fun checkHuaWei(): Boolean {
        if (InitConfig.showAgreeDialog() && !isCheck) {
            AppUtil.showToast(this,"请先勾选同意隐私协议")
            return true
        }
        return false
    }

    private fun initEventCallback() {
        // Maps EventType values from LoginManger to the same actions as the on-screen buttons;
        // other types are ignored.
        LoginManger.setEventCallback {
            when (it) {
                // 微信登录
                EventType.LOGIN_BY_WE_CHAT -> {
                    initWeChatBt()
                }
                // 手机号登录
                EventType.LOGIN_BY_PHONE -> {
                    initPhoneBt()
                }
                // 用户协议
                EventType.USER_PROTOCOL -> {
                    MFGT.gotoWebAgentActivity(this, 2)
                }
                // 隐私政策
                EventType.PRIVACY_POLICY -> {
                    MFGT.gotoWebAgentActivity(this, 1)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 微信登录
     */
    private fun initWeChatBt() {
        // Checks in order: agreement gate, then whether Wx is installed, then config
        // initialisation. Login starts only when isInit reports 1; any other value shows a
        // network-error toast.
        if (checkHuaWei()) return
        if (!WxAgent.isWXAppInstalled(this)) {
            showToast(this, this, "您还未安装微信客户端！")
        } else {
            InitConfig.isInit {
                if (it == 1) {
                    loginByWechat()
                } else {
                    AppUtil.showToast(this,"网络异常，请稍后重试！")
                }
            }
        }
    }

    /**
     * 微信登录
     */
    private fun loginByWechat() {
        WxAgent.login(this)
    }

    /**
     * 手机号登录
     */
    private fun initPhoneBt() {
        if (checkHuaWei()) return
        // Same isInit gate as the Wx path; a result of 1 opens LoginManger route 7.
        InitConfig.isInit {
            if (it == 1) {
                LoginManger.startActivity(this, 7, false)
            } else{
                AppUtil.showToast(this,"网络异常，请稍后重试！")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentView(closeEvent: Close) {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops the background scroll started in onResume.
        LoginBgScroll.stop()
    }

    @SuppressLint("CheckResult")
    private fun checkCameraPermission() {
        // When isChangeOnePermission is on, permissions are requested only once: the first request
        // sets permissionLoginStatus, and later calls go straight to SDK init. When it is off, the
        // request is made every time, and SDK init then comes from eventPermissions.
        if(InitConfig.isChangeOnePermission()){
            if(!CacheData.permissionLoginStatus){
               checkCameraPermissionNew()
            }else{
                initSdkData()
            }
        }else{
            checkCameraPermissionNew()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkCameraPermissionNew() {
        // The flag is stored before the request, so the one-time mode skips the request next time
        // even if this attempt is denied.
        CacheData.permissionLoginStatus =true
        PermissionsApply.checkLogin(this)
    }

    private fun initSdkData() {
        InitSdkPlat.init(this,0)
    }

    override fun onResume() {
        // Button visibility is recomputed on every resume from the current config flags, and the
        // background scroll restarts here.
        super.onResume()
        initWxBt()
        initPhoneBtView()
        initCustomer()
        AppUtil.recycleOnLoginPage()
        LoginBgScroll.start(findViewById(R.id.scroll_layout), findViewById(R.id.login_img_bg))
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initWxBt() {
        // 微信登录是否隐藏
        if (InitConfig.hideWxLogin()) {
            findViewById<FrameLayout>(R.id.loginWxParent).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.loginWxParent).visibility = View.VISIBLE
        }
    }

    private fun initCustomer() {
        // Passes false, which shows loginCustomerParent when config allows and keeps
        // loginParentOne as the visible layout.
        startInitCustomer(false)
    }

    /**
     * showCustomerInLogin decides whether a customer-service link appears; showZhaoHui picks which
     * of the two link rows to use. With true, the rewards layout loginParentTwo replaces
     * loginParentOne, and its animated view opens phone login.
     */
    private fun startInitCustomer(showZhaoHui: Boolean) {
        if (InitConfig.showCustomerInLogin()) {
            if (showZhaoHui) {
                findViewById<LinearLayout>(R.id.loginCustomerParent2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.loginCustomer2).setOnClickListener {
                    AppUtil.startCustomerWeb()
                }
            } else {
                findViewById<LinearLayout>(R.id.loginCustomerParent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.loginCustomer).setOnClickListener {
                    AppUtil.startCustomerWeb()
                }
            }
        }
        if (showZhaoHui) {
            findViewById<FrameLayout>(R.id.loginParentOne).visibility = View.GONE
            findViewById<LinearLayout>(R.id.loginParentTwo).visibility = View.VISIBLE
            // Starts the SVGA animation that onDestroy stops through AppUtil.stopAnimation.
            AppUtil.playAnimation(findViewById(R.id.loginGetRewards))
            findViewById<SVGAImageView>(R.id.loginGetRewards).setOnClickListener {
                initPhoneBt()
            }
        } else {
            findViewById<FrameLayout>(R.id.loginParentOne).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.loginParentTwo).visibility = View.GONE
        }
    }

    /**
     * 一键登录
     */
    private fun quickLogin() {
        // Goes through the agreement gate, then marks the app start source as "login", records the
        // click event and starts phone quick login.
        findViewById<ImageView>(R.id.login_next).setOnClickListener {
            if (checkHuaWei()) return@setOnClickListener
            StartAppManager.getInstance().init("login")
            AppUtil.trackEvent(this, "click_LogInImmediatelye_InLoginPage")
            LoginPageManager().quickLoginByPhone()
        }
    }

    /**
     * 手机登录按钮
     */
    private fun initPhoneBtView() {
        // isLimitPhone hides the whole phone login container; otherwise it is shown.
        if (ConfigValue.isLimitPhone()) {
            findViewById<FrameLayout>(R.id.loginPhoneParent).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.loginPhoneParent).visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePhoneLongBt(event: EventUpdatePhoneBt) {
        // Refreshes the phone button whenever its container exists in this layout.
        if (findViewById<FrameLayout>(R.id.loginPhoneParent) != null) {
            initPhoneBtView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventPermissions(event: EventPermission) {
        // Only type 0 events are handled. SDK init runs whatever the result. A result of 0 with
        // the one-time mode off also shows a toast asking the user to enable the permission.
        if(event.type==0) {
            initSdkData()
            if (!InitConfig.isChangeOnePermission()&&event.result==0) {
                ToastUtil.showToast("为了更好的体验，请打开此权限")
            }
        }
    }

    /**
     * Copies the cached session fields into the shared account bean, then tells the account state
     * manager, if one is set, that a local user logged in. Callers run it before routing to home,
     * so the next screens see the filled bean.
     */
    private fun handleLocalAccountInf() {
        val bean = AppAccountHelper.accountInfoBean
        bean.userId = CacheData.mUserId
        bean.token = CacheData.mToken
        bean.userName = CacheData.mNick
        bean.userAvatar = CacheData.mAvatar
        bean.sexType = CacheData.mSex
        bean.signature = CacheData.mSig
        bean.ossServerPath = CacheData.mOssPath
        GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin("本地用户")
    }

    companion object {
        private const val RC_SIGN_IN = 9001
        private const val TAG: String = "GoogleActivity"
    }
}
