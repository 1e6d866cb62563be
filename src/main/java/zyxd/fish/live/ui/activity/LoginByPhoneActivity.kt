/*
 * Runs a login screen that signs in with a phone number and an SMS verification code. The user
 * enters an 11-character number and taps send; sendCode and sendConfirmCode request a code and
 * start a 60-second countdown on tvSendCode, which mHandler drives by reposting mRefreshRunnable
 * every second. Login starts from the login button, through startLogin(0), or by itself once the
 * code field reaches passwordNum characters, through startLogin(1). Both paths validate the inputs
 * and call PhoneLoginManager.login, and every result makes the button clickable again. The page
 * closes on the back button, on a system back, or when a Close or FishLoginPageEvent arrives on
 * the main thread.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.callenia.baselibrary.bean.PhoneCodeRequest
import com.callenia.baselibrary.bean.PhoneCodeRespond
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.FishLoginPageEvent
import com.callenia.baselibrary.event.PageEvent
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ArmsUtils

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.Close
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.LoginBgScroll
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.bean.Country
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre
import zyxd.fish.live.mvp.presenter.RegisterPresenter
import zyxd.fish.live.page.PhoneLoginManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.KeyboardHelper
import zyxd.fish.live.utils.WeakHandler
import zyxd.fish.live.utils.showToast

/**
 * Implements RegisterContract.View so mPresenter2 can attach to it, WeakHandler.IHandler so
 * mHandler can hold it, and NetCallback so the presenter reports through onSuccess and onFail
 * below.
 */
class LoginByPhoneActivity : BaseActivity(), RegisterContract.View, WeakHandler.IHandler, View.OnClickListener,
        NetCallback {

    /**
     * Expected length of the verification code. onCreate sets it from AppInit.checkCodeLength()
     * and falls back to 6 when that returns 0. getTextChangeListener2 submits the login when the
     * code field reaches exactly this length.
     */
    var passwordNum = 0

    private val TAG = "LoginByPhoneActivity"

    /**
     * Holds the token from the PhoneCodeRespond of the last successful code request. It stays "0"
     * until a request succeeds.
     */
    var idcode = "0"

    // 验证码默认false
    private var isClickCode = false

    /**
     * Created on first use. initView attaches this activity as its view, and sendConfirmCode sets
     * this activity as its NetCallback before each code request.
     */
    private val mPresenter2 by lazy { RegisterPresenter() }

    /**
     * Removes any pending countdown tick so that only one chain of mRefreshRunnable posts runs at
     * a time. sendConfirmCode calls it before posting a new first tick, and onDestroy calls it so
     * that no tick touches views after the page is gone.
     */
    private fun reset() {
        if (mHandler != null) {
            if (mRefreshRunnable != null) {
                try {
                    mHandler.removeCallbacks(mRefreshRunnable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Picks the layout by InitConfig.UI_TYPE. UI11 resolves its layout by name at runtime, and
     * other types use fixed resources. Every id looked up later with findViewById must exist in
     * whichever layout is returned.
     */
    override fun attachLayoutRes(): Int {
        return when (InitConfig.UI_TYPE) {
            AppUiType.UI10 -> {
                com.zenvivik.jml.R.layout.threexdjy_activity_phone_login_layout_j
            }
            AppUiType.UI11 -> {
                AppUtils.getLayoutId("threexdjy_eleven_phone_login_layout")
            }
            else -> {
                com.zenvivik.jml.R.layout.threexdjy_activity_phone_login_layout
            }
        }
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    private val onlineServiceInfoPre by lazy { OnlineServiceInfoPre() }

    /**
     * Fetches online service info through onlineServiceInfoPre, which onDestroy releases.
     */
    override fun initData() {
        onlineServiceInfoPre.getOnlineServiceInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLoginBtnUi(true)
        // Example: checkCodeLength() returning 4 makes 4-character codes submit on their own, and
        // returning 0 gives the default of 6.
        passwordNum = AppInit.checkCodeLength()
        if (passwordNum == 0) {
            passwordNum = 6
        }
        // For these UI types both top bar containers get color 0, which is fully transparent, so
        // the page background shows through.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI12, AppUiType.UI13, AppUiType.UI14, AppUiType.UI23,
            AppUiType.UI25, AppUiType.UI26, AppUiType.UI24 -> {
                findViewById<RelativeLayout>(R.id.topViewContainer).setBackgroundColor(0)
                findViewById<RelativeLayout>(R.id.topViewBack).setBackgroundColor(0)
            }
            else -> {
            }
        }
        when (InitConfig.UI_TYPE) {
            AppUiType.UI13, AppUiType.UI14, AppUiType.UI23, AppUiType.UI25,
            AppUiType.UI26, AppUiType.UI18, AppUiType.UI19, AppUiType.UI20 -> {
                val textView = findViewById<TextView>(AppUtils.getViewId("tvNumberOfPeople"))
                // 每5秒刷新一次显示的人数
                lifecycleScope.launch {
                    // The loop belongs to lifecycleScope, so it stops when the activity is
                    // destroyed. Each pass shows a random integer from 1000 to 9999, because
                    // nextInt excludes its upper bound.
                    while (isActive) {
                        textView.text = Random.nextInt(1000, 10000).toString()
                        delay(5000L)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            data?.getSerializableExtra("country_info") as Country
        }
    }

    /**
     * The cached phone is filled in before initClickView attaches the text watchers, so the
     * watcher never sees that text. This is why the clear icon and the active button background
     * are set here by hand, matching what afterTextChanged would set for non-empty input.
     */
    override fun initView() {
        mPresenter2.attachView(this)
        LoginBgScroll.stop()
        // Cleared here so that only a login attempt made on this page, in startLogin, sets it.
        CacheData.loginNumber = ""
        if (!TextUtils.isEmpty(CacheData.login_phone)) {
            findViewById<EditText>(R.id.login_phone_input).setText(CacheData.login_phone)
            findViewById<ImageView>(R.id.loginPhoneClear).visibility = View.VISIBLE
            findViewById<TextView>(R.id.login_button).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_login_button_bg_phone)
        }
        //电话登录
        initClickView()
        //输入手机号弹键盘
        initPhoneInputKb()
        // Resets the timer that sendCode checks with updateViewTime(60000), so an earlier window
        // does not block the first send tap on this page.
        AppUtils.resetUpdateViewTime()
        onlineCustomer()
    }

    // view点击
    private fun initClickView() {
        findViewById<TextView>(R.id.tvSendCode).tag = 2
        findViewById<TextView>(R.id.login_button).tag = 3
        findViewById<TextView>(R.id.tvSendCode).setOnClickListener {
            isClickCode = true
            sendCode()
        }
        // This click listener and the touch listener from pressLogin work side by side. The touch
        // listener returns false, so taps still reach this click.
        findViewById<TextView>(R.id.login_button).setOnClickListener {
            startLogin()
        }
        initBackView()
        phoneClear()
        pressLogin()
    }

    /**
     *  验证吗
     */
    private fun sendCode() {
        findViewById<EditText>(R.id.login_code_input).requestFocus()
        // A request starts only when updateViewTime(60000) returns true. Each failure path calls
        // resetUpdateViewTime, so the user can retry at once instead of waiting out the window.
        if (AppUtils.updateViewTime(60000)) {
            // An isInit result of 1 lets the request go ahead. Any other value resets the throttle
            // and shows a failure toast.
            InitConfig.isInit { i ->
                if (i == 1) {
                    sendConfirmCode()
                } else {
                    AppUtils.resetUpdateViewTime()
                    this@LoginByPhoneActivity.showToast(this@LoginByPhoneActivity,"验证码发送失败，请重试")
                }
            }
        }
        // Runs whether or not a request started, leaving the login button clickable.
        resetLoginBtnUi(true)
        ServerReportUtil.getInstance()
            .setReportEvent(EventReportEm.click_VerificationCodeBT_inLoginPage.eventID)
    }

    /**
     *  手机登录
     */
    private fun startLogin() {
        // Passing 0 leaves the login button clickable while the request runs, unlike the
        // auto-submit path.
        startLogin(0)
        ServerReportUtil.getInstance()
            .setReportEvent(EventReportEm.click_PhoneBT_inPhoneLoginPage.eventID)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun pressLogin() {
        findViewById<TextView>(R.id.login_button).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                findViewById<View>(R.id.login_button_press).visibility = View.VISIBLE
            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                findViewById<View>(R.id.login_button_press).visibility = View.GONE
            }
            false
        }
    }

    /**
     *  返回按钮
     */
    private fun initBackView() {
        if (InitConfig.UI_TYPE == AppUiType.UI18) {
            findViewById<ImageView>(com.zenvivik.jml.R.id.topViewBackImg).setImageResource(
                com.zenvivik.jml.R.mipmap.threexdjy_black_white_icon
            )
        }
        // The callback finishes the page only for EventType.TOP_VIEW_BACK and ignores any other
        // type.
        AppUtil.initBackView(this, "", 0, false) { type ->
            if (type === EventType.TOP_VIEW_BACK) {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.tag) {
            2 -> {
                // 验证吗
            }
            3 -> {
                // 手机登录按钮
            }
        }
    }

    // 清空输入的手机号
    private fun phoneClear() {
        // Type 0 selects the phone-number branches of getTextChangeListener.
        findViewById<EditText>(R.id.login_phone_input).addTextChangedListener(getTextChangeListener(0))
        // Focusing either input makes the login button clickable again, which undoes the disabled
        // state left by an auto-submit.
        findViewById<EditText>(R.id.login_phone_input).setOnFocusChangeListener { _, b ->
            if (b) {
                resetLoginBtnUi(true)
            }
        }
        findViewById<EditText>(R.id.login_code_input).setOnFocusChangeListener { _, b ->
            if (b) {
                resetLoginBtnUi(true)
            }
        }
        findViewById<EditText>(R.id.login_code_input).addTextChangedListener(getTextChangeListener2())
        // Setting empty text also fires afterTextChanged, which switches the login button to its
        // inactive background and removes the press listener.
        findViewById<ImageView>(R.id.loginPhoneClear).setOnClickListener {
            findViewById<EditText>(R.id.login_phone_input).setText("")
            findViewById<EditText>(R.id.login_phone_input).requestFocus()
            findViewById<ImageView>(R.id.loginPhoneClear).visibility = View.GONE
            resetLoginBtnUi(true)
        }
    }

    // 只对输入的手机号码操作
    private fun getTextChangeListener(type: Int): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                when (type) {
                    0 -> {
                        findViewById<ImageView>(R.id.loginPhoneClear).visibility = View.VISIBLE
                    }
                    1 -> {
                        findViewById<EditText>(R.id.login_code_input).setSelection(
                            charSequence.toString().length
                        )
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isNotEmpty()) {
                    pressLogin()
                    findViewById<TextView>(R.id.login_button).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_login_button_bg_phone)
                } else {
                    findViewById<TextView>(R.id.login_button).setOnTouchListener(null)
                    // UI12, UI18 and UI20 resolve their inactive background by name, and other UI
                    // types use a fixed drawable.
                    val loginBtnBgId = if (InitConfig.UI_TYPE == AppUiType.UI12 || InitConfig.UI_TYPE == AppUiType.UI18 || InitConfig.UI_TYPE == AppUiType.UI20) {
                        AppUtils.getDrawableId("threexdjy_btn_yuanfen_unchose")
                    } else {
                        com.zenvivik.jml.R.drawable.threexdjy_radius40_aeaeb2_bg
                    }
                    findViewById<TextView>(R.id.login_button).setBackgroundResource(loginBtnBgId)
                }
                when (type) {
                    0 -> {
                        if (TextUtils.isEmpty(editable.toString())) {
                            findViewById<ImageView>(R.id.loginPhoneClear).visibility = View.GONE
                        }
                    }
                    1 -> {
                        if (TextUtils.isEmpty(editable.toString())) {
                            findViewById<TextView>(R.id.tvSendCode).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tvSendCode).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    // 验证码输入满位数后自动登录
    private fun getTextChangeListener2(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The check is exact equality. With passwordNum set to 6, typing the sixth
                // character calls startLogin(1), and a 7-character paste does not. Deleting back
                // down to 6 characters fires it again.
                if (s.length == passwordNum) {
                    startLogin(1)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun sendConfirmCode() {
        val phone = AppUtil.getEditText(findViewById<EditText>(R.id.login_phone_input))
        if (TextUtils.isEmpty(phone)) {
            AppUtils.resetUpdateViewTime()
            showToast(this, "请输入电话号码")
            return
        }
        // Only the trimmed length is checked, and it must be exactly 11. A 10-character number
        // gets the format toast and resets the throttle.
        if (phone!!.trim().length != 11) {
            AppUtils.resetUpdateViewTime()
            showToast(this, "电话号码格式错误")
            return
        }
        val code = Code()
        code.b = phone
        code.c = "jml_huawei"

        // Traced countdown: the label reads 60s first, and each one-second tick shows mCurrentNum
        // - 1 and then decrements. The label runs 59, 58 and so on down to 1. On the tick where
        // mCurrentNum is 1, the counter goes back to 60 and the button becomes clickable with the
        // send-again text, about 60 seconds after the tap.
        mCurrentNum = 60
        findViewById<TextView>(R.id.tvSendCode).isClickable = false
        findViewById<TextView>(R.id.tvSendCode).text = "${mCurrentNum}s 后重新发送"
        findViewById<TextView>(R.id.tvSendCode).setTextColor(getColor(com.zenvivik.jml.R.color.login_by_phone_code_countdown_color))

        mPresenter2.setNetCallback(this)
        // Clears any earlier tick chain before posting the first tick, so two chains never
        // decrement the same counter.
        reset()
        mHandler.postDelayed(mRefreshRunnable, TIME)
        val phoneCodeRequest = PhoneCodeRequest(phone, "jml_huawei")
        LoginByPhoneManager().getTelCode(phoneCodeRequest, object : RequestBack() {
            override fun onSuccess(`object`: Any, msg: String, code: Int, flag: Int) {
                super.onSuccess(`object`, msg, code, flag)
                // The result is cast to PhoneCodeRespond, and its token is kept in idcode.
                val phoneCodeRespond = `object` as PhoneCodeRespond
                this@LoginByPhoneActivity.idcode = phoneCodeRespond.token
            }

            override fun onFail(msg: String, code: Int, flag: Int) {
                super.onFail(msg, code, flag)
                // No code was sent: end the countdown now and allow another send. The final tick
                // removes its own pending post.
                this@LoginByPhoneActivity.mCurrentNum = 1
                this@LoginByPhoneActivity.mRefreshRunnable.run()
                AppUtils.resetUpdateViewTime()
                this@LoginByPhoneActivity.showToast(this@LoginByPhoneActivity,msg)
            }
        })
    }

    private val mHandler = WeakHandler(this)

    /**
     * Does nothing, because mHandler is used only to post and remove mRefreshRunnable.
     */
    override fun handleMsg(msg: Message?) {
    }

    /**
     * Seconds left in the resend countdown, at 60 when no countdown is running.
     */
    private var mCurrentNum = 60
    private val TIME: Long = 1000 // 1000 = 1s
    /**
     * Each run updates the label, then either ends the countdown (counter at 1) or decrements and
     * posts itself again after TIME. Setting mCurrentNum to 1 and calling run directly, as the
     * send failure path does, ends the countdown at once.
     */
    private val mRefreshRunnable: Runnable = @SuppressLint("SetTextI18n")
    object : Runnable {
        override fun run() {
            findViewById<TextView>(R.id.tvSendCode).text = "${mCurrentNum - 1}s 后重新发送"
            if (mCurrentNum == 1) {
                mCurrentNum = 60
                mHandler.removeCallbacks(this)
                findViewById<TextView>(R.id.tvSendCode).isClickable = true
                findViewById<TextView>(R.id.tvSendCode).text = getString(com.zenvivik.jml.R.string.send_code_again)
                findViewById<TextView>(R.id.tvSendCode).setTextColor(ArmsUtils.getColor(com.zenvivik.jml.R.color.login_by_phone_code_color))
            } else {
                mCurrentNum -= 1
                mHandler.postDelayed(this, TIME)
            }
        }
    }

    /**
     * 登录
     */
    private fun startLogin(clickAble: Int) {
        val phone = AppUtil.getEditText(findViewById<EditText>(R.id.login_phone_input))
        if (TextUtils.isEmpty(phone)) {
            AppUtils.resetUpdateViewTime()
            showToast(this, "请输入电话号码")
            return
        }
        if (phone!!.trim().length != 11) {
            AppUtils.resetUpdateViewTime()
            showToast(this, "电话号码格式错误")
            return
        }
        val code = AppUtil.getEditText(findViewById<EditText>(R.id.login_code_input))
        if (TextUtils.isEmpty(code)) {
            AppUtils.resetUpdateViewTime()
            showToast(this, "请输入验证码")
            return
        }
        if (clickAble == 1) {
            resetLoginBtnUi(false)
        }
        // The pattern "\\n" in Kotlin is the two characters backslash and n, so this removes that
        // literal pair from the code.
        val mCode = code!!.replace("\\n", "")

        // Stored before the request goes out, so it holds the number even while the login is still
        // pending.
        CacheData.loginNumber = phone
        PhoneLoginManager().login(
            1, phone, mCode, 0L,
            object : RequestBack() {
                override fun onSuccess(`object`: Any, msg: String, code: Int, flag: Int) {
                    super.onSuccess(`object`, msg, code, flag)
                    this@LoginByPhoneActivity.resetLoginBtnUi(true)

                }

                override fun onFail(msg: String, code: Int, flag: Int) {
                    super.onFail(msg, code, flag)
                    this@LoginByPhoneActivity.resetLoginBtnUi(true)

                }
            }
        )
    }


    /**
     * Hides the keyboard, stops the countdown ticks and releases the online service presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardHelper.hideKeyBoard(this, findViewById<EditText>(R.id.login_phone_input))
        reset()
        onlineServiceInfoPre.onDestroy()
    }

    // 关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeCurrentView(event: Close) {
        finish()
    }

    /**
     * 获取版本名
     *
     * @param context context
     * @return 版本名
     */
    fun packageName(context: Context): String? {
        val manager = context.packageManager
        var name: String? = null
        try {
            val info =
                    manager.getPackageInfo(context.packageName, 0)
            name = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return name
    }


    /**
     * Called by mPresenter2 through NetCallback. Both results hide the loading dialog.
     */
    override fun onSuccess(code: Int, msg: String?) {
        hideLoading()
        hideLoadingDialog()
    }

    override fun onFail(code: Int, msg: String?) {
        hideLoading()
        hideLoadingDialog()
        // A null message gives the text "null", because toString() on a null String? returns that.
        showToast(this, msg.toString())
    }

    override fun onResume() {
        super.onResume()
        recycleLoginBgAnimation()

    }

    /** 回收登录页面背景动画  */
    private fun recycleLoginBgAnimation() {
        val temp = ZyBaseAgent.getLoginPage()
        if (!AppUtils.isPageFinish(temp)) {
            (temp as LoginPageNew).stopAnimationBg()
        }
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {

    }

    override fun start() {

    }

    /** 关闭分支使用的关闭登录页  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(event: FishLoginPageEvent?) {
        finish()
    }

    /**
     * 初始化手机号输入框键盘
     */
    private fun initPhoneInputKb() {
        // Opens the soft keyboard on the phone field as the page starts.
        KeyboardHelper.openKeyBoard(this, findViewById<EditText>(R.id.login_phone_input))
    }

    private fun onlineCustomer() {
        // The safe call skips the listener for layouts that have no loginCustomer view, since
        // findViewById returns null then.
        findViewById<TextView>(R.id.loginCustomer)?.setOnClickListener {
            AppUtil.startCustomerWeb()
        }
    }

    /**
     * 按钮状态重置
     */
    private fun resetLoginBtnUi(isClick: Boolean) {
        if (isClick) {
            findViewById<TextView>(R.id.login_button)?.isClickable = true
            findViewById<View>(R.id.login_button_press)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.login_button)?.isClickable = false
            findViewById<View>(R.id.login_button_press)?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun finishPage(event: PageEvent?) {
    }

}
