/*
 * Lets the signed-in user replace their bound phone number. start asks SetPresenter for the
 * setting info, and only when getSettingInfoSuccess delivers it does initPhoneView fill in the
 * description and attach the send-code and submit listeners. Sending a code disables the send
 * button and starts a 60-second countdown on the shared ZyBaseAgent.HANDLER. Submitting passes the
 * number and code to RegisterPresenter.bindAccount. Results come back through NetCallback: success
 * code 2 closes the page, failure code 3 opens a dialog, and any other failure shows a toast.
 */
package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent

import org.jetbrains.anko.backgroundResource

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.presenter.RegisterPresenter
import zyxd.fish.live.mvp.presenter.SetPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.showToast

class ChangePhoneActivity : BaseActivity(), RegisterContract.View, NetCallback, SetContract.View {
    private val TAG = "更换手机号页"
    /**
     * Seconds left in the send-code countdown. countdown decrements it and puts it back to 60 when
     * the countdown ends, so the next send starts from the full count.
     */
    var allTime = 60
    /**
     * Both presenters are attached in initView and report back to this activity through the View
     * and NetCallback methods below.
     */
    private val codePresenter: RegisterPresenter  by lazy { RegisterPresenter() }
    private val mPresenter: SetPresenter by lazy { SetPresenter() }
    private var phoneNumber = ""
    /**
     * Kept so onDestroy can remove the pending tick. The runnable reposts itself, so this one
     * reference covers every later tick.
     */
    private var countdownRunnable: Runnable? = null

    override fun initData() {

    }

    override fun initView() {
        codePresenter.attachView(this)
        mPresenter.attachView(this)
        initBackView()
    }

    override fun start() {
        mPresenter.getSettingInfo(
            User(CacheData.mUserId)
        )
    }

    //标题
    private fun initBackView() {
        var title = getString(com.zenvivik.jml.R.string.change_phone_title)
        AppUtil.initBackView(this, title, 0, false, null)
    }

    /**
     * Called only from getSettingInfoSuccess. settingInfo.description is formatted into the
     * change_phone_des string shown above the input.
     */
    private fun initPhoneView(settingInfo: SettingInfo) {
        findViewById<TextView>(R.id.change_phone_des)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.change_phone_des)?.text =
            getString(com.zenvivik.jml.R.string.change_phone_des, settingInfo.description)
        findViewById<EditText>(R.id.phoneVerifyNumInput)
            .setHint(getString(com.zenvivik.jml.R.string.change_phone_input_new))
        findViewById<TextView>(R.id.phoneVerifySubmit).backgroundResource = com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_b857f4_bg
        // Reads the input as it is at this moment. sendCode and doSubmit read it again, so this
        // value is replaced before any request uses it.
        phoneNumber = AppUtils.getEditText(findViewById(R.id.phoneVerifyNumInput))
        val mVerify = findViewById<TextView>(R.id.phoneVerifySubmit)
        findViewById<RelativeLayout>(R.id.phoneVerifySendCode).setOnClickListener {
            sendCode()
        }
        //检验手机号
        mVerify.setOnClickListener {
            doSubmit()
        }
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        // Re-read on every tap so the latest typed number is used. Empty input shows a toast,
        // sends nothing and does not start the countdown.
        phoneNumber =
            AppUtils.getEditText(findViewById(R.id.phoneVerifyNumInput))
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        val da = Code()
        da.b = phoneNumber
        da.c = "jml_huawei"
        // 设置按钮不可点击
        findViewById<RelativeLayout>(R.id.phoneVerifySendCode).setClickable(false)
        countdown()
        // Set again on each request so onSuccess and onFail receive this call's result.
        codePresenter.setNetCallback(this)
        codePresenter.getTelCode(da)
    }

    private fun doSubmit() {
        phoneNumber =
            AppUtils.getEditText(findViewById(R.id.phoneVerifyNumInput))
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        var code = AppUtils.getEditText(findViewById(R.id.phoneVerifyCodeInput))
        if (TextUtils.isEmpty(code)) {
            showToast(this, this, "验证码不能为空")
            return
        }
        codePresenter.setNetCallback(this)
        // Reached only when both the number and the code are non-empty. The outcome arrives in
        // onSuccess with code 2, or in onFail.
        codePresenter.bindAccount(
            BindAccount(
                CacheData.mUserId, 1, phoneNumber, code, "", ""
            )
        )
    }

    private fun countdown() {
        // The first value appears at once without the "s" suffix; later ticks add it.
        findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = "" + allTime
        /**
         * 每隔1000毫秒更新一次倒计时
         */
        ZyBaseAgent.HANDLER.postDelayed(object : Runnable {
            override fun run() {
                // Example: starting from 60, the label shows 60, then 59s after one second, down
                // to 1s after 59 seconds. The next tick, at 60 seconds, shows the resend text,
                // re-enables the button and resets allTime without reposting, which ends the loop.
                if (allTime == 1) {
                    allTime = 60
                    findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = "重新发送"
                    findViewById<RelativeLayout>(R.id.phoneVerifySendCode).setClickable(true)
                    ZyBaseAgent.HANDLER.removeCallbacks(Runnable { this.run() })
                } else {
                    allTime--
                    findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = "" + allTime + "s"
                    // Reposting this same object keeps countdownRunnable pointing at the pending
                    // tick, so onDestroy can remove it.
                    ZyBaseAgent.HANDLER.postDelayed(this, 1000)
                }
            }

        }.also { countdownRunnable = it }, 1000)
    }

    override fun getSettingInfoSuccess(settingInfo: SettingInfo) {
        initPhoneView(settingInfo)
    }

    override fun getupdateSayHelloSuccess(settingInfo: HttpResult<*>) {
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {

    }

    /**
     * Both error paths close the dialog opened by showLoading before showing the message.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        showToast(this, this, msg)
    }

    override fun onFail(code: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()

        // Code 3 shows DialogHelper's dialog with the server message instead of a toast.
        if (code == 3) {
            val dialogHelper = DialogHelper()
            dialogHelper.changePhoneSameDialog(this, msg)
        }else{
            showToast(this, this, msg)
        }
    }

    override fun onSuccess(code: Int, msg: String) {
        // Success codes other than 2 leave the page open and show nothing.
        if (code == 2) {
            showToast(this, this, "修改号码成功")
            finish()
        }
    }

    override fun onDestroy() {
        // Without this, the pending countdown tick would run after the page is gone and touch its
        // views.
        countdownRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun attachLayoutRes(): Int {
    return com.zenvivik.jml.R.layout.threexdjy_activity_phone_verify_layout
    }

}
