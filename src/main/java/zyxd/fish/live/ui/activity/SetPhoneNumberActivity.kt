/*
 * Lets the user bind a phone number: one button asks for a verification code and starts a resend
 * countdown, and another sends the number and the typed code as contact details. Two presenters
 * drive it: RegisterPresenter requests the code and reports back through the NetCallback methods
 * onSuccess and onFail, while DailyRewardPresenter binds the number and calls
 * setContactDetailsSuccess. Both clicks read the number from the input again, so phoneNumber
 * always holds the value last read. The countdown runs on the shared ZyBaseAgent.HANDLER, and its
 * runnable is kept so onDestroy can cancel it.
 */
package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.ChangeContactData
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.contract.DailyRewardContract
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.presenter.DailyRewardPresenter
import zyxd.fish.live.mvp.presenter.RegisterPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.showToast

class SetPhoneNumberActivity : BaseActivity(), RegisterContract.View, NetCallback,
    DailyRewardContract.View {

    private val TAG = "设置手机号页"

    /**
     * 验证码重发倒计时（秒）
     */
    var allTime = 60
    /**
     * Holds the posted tick so onDestroy can remove it. Only one chain runs at a time, because the
     * send button stays unclickable until the tick resets it.
     */
    private var countdownRunnable: Runnable? = null

    private val codePresenter: RegisterPresenter by lazy { RegisterPresenter() }
    /**
     * setContactDetailsSuccess saves this into CacheData, so it must still be the number that
     * doSubmit sent.
     */
    private var phoneNumber = ""
    private val mPresenter: DailyRewardPresenter by lazy { DailyRewardPresenter() }

    override fun initData() {
    }

    override fun initView() {
        // Both presenters are attached here, before any click can reach them.
        codePresenter.attachView(this)
        mPresenter.attachView(this)
        initBackView()
        initPhoneView()
    }


    private fun initBackView() {
        AppUtil.initBackView(this, "手机号", 0, false, null)
    }

    private fun initPhoneView() {
        findViewById<EditText>(R.id.phoneVerifyNumInput).hint = "请输入手机号"
        findViewById<TextView>(R.id.phoneVerifySubmit).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_b857f4_bg)
        // Read at setup, before the user has typed anything. sendCode and doSubmit read the input
        // again before using it.
        phoneNumber = AppUtils.getEditText(findViewById<EditText>(R.id.phoneVerifyNumInput))
        //获取验证码
        findViewById<RelativeLayout>(R.id.phoneVerifySendCode).setOnClickListener {
            sendCode()
        }
        //提交手机号
        findViewById<TextView>(R.id.phoneVerifySubmit).setOnClickListener {
            doSubmit()
            // The tracking event fires on every submit tap, even when validation stops doSubmit.
            // An mSex of 0 picks the Female event and any other value picks the Male one.
            if (CacheData.mSex == 0) {
                AppUtil.trackEvent(this, "click_SubmitPhoneNum_InSetContactDetails_Female")
            } else {
                AppUtil.trackEvent(this, "click_SubmitPhoneNum_InSetContactDetails_Male")
            }
        }
    }

    private fun sendCode() {
        phoneNumber = AppUtils.getEditText(findViewById<EditText>(R.id.phoneVerifyNumInput))

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        // The number goes in field b, with a fixed string in field c on every request.
        val c = Code()
        c.b = phoneNumber
        c.c = "jml_huawei"

        // Disabled before the countdown starts so repeated taps cannot post a second tick chain.
        // Only the tick re-enables it, and it does so even if the request fails.
        findViewById<RelativeLayout>(R.id.phoneVerifySendCode).isClickable = false
        countdown()
        // Set on each send so that onSuccess and onFail reach this activity.
        codePresenter.setNetCallback(this)
        codePresenter.getTelCode(c)
    }

    private fun doSubmit() {
        phoneNumber = AppUtils.getEditText(findViewById<EditText>(R.id.phoneVerifyNumInput))

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        // The server checks the code; this only rejects an empty field.
        val code = AppUtils.getEditText(findViewById<EditText>(R.id.phoneVerifyCodeInput))
        if (TextUtils.isEmpty(code)) {
            showToast(this, this, "验证码不能为空")
            return
        }
        mPresenter.setContactDetails(
            this,
            ChangeContactData(CacheData.mUserId, phoneNumber, code)
        )
    }

    /**
     * For example, the label shows "60" at once, "59s" after one second and so on down to "1s" at
     * 59 seconds. At 60 seconds the tick sees 1, restores 60 and shows the resend label.
     */
    private fun countdown() {
        findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = "" + allTime
        val tick = object : Runnable {
            override fun run() {
                // The check is for 1, not 0, so "0s" is never shown. allTime is reset to 60 here,
                // ready for the next send.
                if (allTime == 1) {
                    allTime = 60
                    findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = "重新发送"
                    findViewById<RelativeLayout>(R.id.phoneVerifySendCode).isClickable = true
                    // The running tick is not re-posted, so the return ends the chain. The remove
                    // only clears any stray pending copy.
                    ZyBaseAgent.HANDLER.removeCallbacks(this)
                    return
                }
                allTime--
                findViewById<TextView>(R.id.tvPhoneVerifySendCode).text = allTime.toString() + "s"
                ZyBaseAgent.HANDLER.postDelayed(this, 1000L)
            }
        }
        countdownRunnable = tick
        ZyBaseAgent.HANDLER.postDelayed(tick, 1000L)
    }

    override fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2) {
    }

    /**
     * Only success stores the number and closes the screen. On error the page stays open with the
     * inputs kept, so the user can retry.
     */
    override fun setContactDetailsSuccess(code: Int, msg: String) {
        showToast(this, this, "手机号绑定成功")
        CacheData.setPhoneNumber = phoneNumber
        finish()

        // The tracking calls run after finish() and still use this activity as context.
        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(this, "click_SuccessPhoneNum_InSetContactDetails_Female")
        } else {
            AppUtil.trackEvent(this, "click_SuccessSubmitPhoneNum_InSetContactDetails_Male")
        }
    }

    override fun sendTaskRewardSuccess(taskInfoResponds: TaskInfoResponds) {
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
    }

    /**
     * Errors from the binding request hide the loading dialog and show the server message.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        showToast(this, this, msg)
    }

    override fun start() {
    }

    /**
     * Failures of the code request land here. The countdown keeps running, so the user must wait
     * for it before sending again.
     */
    override fun onFail(code: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        showToast(this, this, msg)
    }

    override fun onSuccess(code: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
    }

    /**
     * The layout comes from the com.zenvivik.jml resources, not this module's R, while view ids use
     * this module's R.
     */
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_phone_verify_layout
    }

    override fun onDestroy() {
        // Removes any pending tick so it does not update views after the activity is destroyed.
        countdownRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
