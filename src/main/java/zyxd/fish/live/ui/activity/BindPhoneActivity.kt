/*
 * Forces the signed-in user to bind a phone number before leaving the screen. The only ways out
 * are a successful bind, which finishes the activity, or logging out from the back button or
 * title-bar back. Text watchers on both inputs keep the submit button's look and clickability in
 * step with whether both fields have text. The code button starts a 60-second countdown on the
 * shared handler while the presenter requests the code. The presenter then reports back through
 * the NetCallback methods, and onDestroy removes any pending countdown tick.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ThreexdjyActivityBindPhoneLayoutBinding
import zyxd.fish.live.manager.BindPhoneHelper
import zyxd.fish.live.manager.LoginOutManager
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.presenter.RegisterPresenter
import zyxd.fish.live.utils.showToast

class BindPhoneActivity : BaseActivity(), RegisterContract.View, NetCallback {


    /**
     * Assigned in onCreateContentView, so it must not be read before the base class calls that
     * method.
     */
    private lateinit var binding: ThreexdjyActivityBindPhoneLayoutBinding
    /**
     * The tick that is currently scheduled, kept so it can be removed before restarting the
     * countdown or on destroy; it is null when no countdown is running.
     */
    private var countdownRunnable: Runnable? = null
    /**
     * Seconds left on the resend button; it is reset to 60 only when a countdown reaches its end.
     */
    private var allTime = 60
    /**
     * The last number taken from the input by sendCode or doSubmit; onSuccess caches it, so it
     * must match the number that was submitted.
     */
    private var phoneNumber = ""
    private val codePresenter: RegisterPresenter by lazy { RegisterPresenter() }

    override fun onCreateContentView(): Any? {
        binding = ThreexdjyActivityBindPhoneLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        codePresenter.attachView(this)
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        binding.titleBar.setOnBackClickListener {
            // Leaving logs the user out instead of closing the screen, so the binding step cannot
            // be skipped.
            LoginOutManager.loginOut(this, 3, "强制绑定手机号")
        }

        binding.bindGetCodeBtn.setOnClickListener { sendCode() }
        binding.bindGetCodeBtn.setTextColor(getColor(R.color.main_color))
        binding.bindSubmitBtn.setOnClickListener { doSubmit() }
        // Shows a pressed overlay only while the button is clickable, so a disabled grey button
        // gives no press feedback.
        binding.bindSubmitBtn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.bindSubmitBtn.isClickable) {
                        binding.bindSubmitBtnPress.visibility = View.VISIBLE
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.bindSubmitBtnPress.visibility = View.GONE
                }
            }
            // Returning false leaves the event unconsumed, so the click listener still fires
            // doSubmit.
            false
        }
        binding.bindPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This only shows the clear icon; hiding it when the field empties is left to
                // afterTextChanged.
                if (!s.isNullOrEmpty()) {
                    binding.bindPhoneClear.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(s: android.text.Editable?) {
                updateBindButtonState()
                if (s.isNullOrEmpty()) {
                    binding.bindPhoneClear.visibility = View.GONE
                }
            }
        })
        binding.bindPhoneClear.setOnClickListener {
            binding.bindPhoneInput.setText("")
            binding.bindPhoneInput.requestFocus()
            binding.bindPhoneClear.visibility = View.GONE
            updateBindButtonState()
        }
        binding.bindCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateBindButtonState()
            }
        })
        // Needed after setOnClickListener, which makes the button clickable again; without this
        // call the submit button would start active with empty fields.
        updateBindButtonState()
    }

    override fun initData() {
        val subtitle = intent.getStringExtra("subtitle")
        setupTipTextWithImage(subtitle)
    }

    /**
     * With no subtitle extra, the built-in two-line prompt is used.
     */
    private fun setupTipTextWithImage(subtitle: String? = null) {
        val text = subtitle ?: "为了您的交友体验，请绑定手机号\n绑定后将获得金币红包哦"
        // Two trailing spaces are appended and the image replaces only the second one. For a
        // 10-character text the string is 12 long and the span covers [11, 12), leaving one space
        // as a gap. If the drawable is null, the text shows without an image.
        val spannableString = SpannableString("$text  ")
        ContextCompat.getDrawable(this, R.mipmap.threexdjy_bind_phone_pack_ic)?.apply {
            // Falls back to the minimum size when the drawable reports no intrinsic size, so the
            // bounds are never zero-width.
            val width = if (intrinsicWidth > 0) intrinsicWidth else minimumWidth
            val height = if (intrinsicHeight > 0) intrinsicHeight else minimumHeight
            setBounds(0, 0, width, height)
            // Inside apply, this is the drawable, so the span draws that drawable aligned to the
            // baseline.
            spannableString.setSpan(
                ImageSpan(this, ImageSpan.ALIGN_BASELINE),
                text.length + 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.bindPhoneTip.text = spannableString
    }

    private fun updateBindButtonState() {
        val phone = AppUtils.getEditText(binding.bindPhoneInput)
        val code = AppUtils.getEditText(binding.bindCodeInput)
        // Both fields must be non-empty to enable submit; format checks happen only on click.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            binding.bindSubmitBtn.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg)
            binding.bindSubmitBtn.isClickable = false
            binding.bindSubmitBtnPress.visibility = View.GONE
        } else {
            binding.bindSubmitBtn.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
            binding.bindSubmitBtn.isClickable = true
        }
    }

    private fun sendCode() {
        phoneNumber = AppUtils.getEditText(binding.bindPhoneInput)
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        // The length is checked on the trimmed number, but phoneNumber itself keeps the text
        // exactly as entered.
        if (phoneNumber.trim().length != 11) {
            showToast(this, this, "电话号码格式错误")
            return
        }
        val code = Code()
        code.b = phoneNumber
        code.c = "jml_huawei"
        // Disabled here and re-enabled only by the countdown's final tick, not by the request's
        // reply.
        binding.bindGetCodeBtn.isClickable = false
        countdown()
        codePresenter.setNetCallback(this)
        codePresenter.getTelCode(code)
    }

    private fun doSubmit() {
        phoneNumber = AppUtils.getEditText(binding.bindPhoneInput)
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        if (phoneNumber.trim().length != 11) {
            showToast(this, this, "电话号码格式错误")
            return
        }
        val smsCode = AppUtils.getEditText(binding.bindCodeInput)
        if (TextUtils.isEmpty(smsCode)) {
            showToast(this, this, "请输入验证码")
            return
        }
        codePresenter.setNetCallback(this)
        // The user id comes from CacheData, so a signed-in user is assumed.
        codePresenter.bindAccount(BindAccount(CacheData.mUserId, 1, phoneNumber, smsCode, "", ""))
    }

    private fun countdown() {
        // Drops a tick still pending from an earlier countdown so two runnables never decrement
        // allTime at once.
        countdownRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        binding.bindGetCodeBtn.text = "${allTime}s重发"
        binding.bindGetCodeBtn.setTextColor(getColor(R.color.color_8E8E93))
        countdownRunnable = object : Runnable {
            override fun run() {
                // Stops ticking once the activity is going away, since the binding views would no
                // longer be shown.
                if (isFinishing || isDestroyed) return
                // Starting from 60, each tick lowers the count, showing 59 down to 1. The tick
                // that finds 1 restores the button, so it stays disabled for about 60 seconds.
                if (allTime == 1) {
                    allTime = 60
                    binding.bindGetCodeBtn.text = "获取验证码"
                    binding.bindGetCodeBtn.isClickable = true
                    binding.bindGetCodeBtn.setTextColor(getColor(R.color.main_color))
                    countdownRunnable = null
                } else {
                    allTime--
                    binding.bindGetCodeBtn.text = "${allTime}s重发"
                    ZyBaseAgent.HANDLER.postDelayed(this, 1000)
                }
            }
        }
        ZyBaseAgent.HANDLER.postDelayed(countdownRunnable!!, 1000)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        showToast(this, this, msg)
    }

    override fun onFail(code: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        // Code 3 gets a fixed "number already bound" toast; other codes show the message that was
        // passed in.
        if (code == 3) {
            showToast(this, this, "手机号已被绑定")
        } else {
            showToast(this, this, msg)
        }
    }

    override fun onSuccess(code: Int, msg: String) {
        // Only code 2 caches the number as both the user's phone and login number and closes the
        // screen; other codes do nothing here.
        if (code == 2) {
            CacheData.userPhoneNumber = phoneNumber
            CacheData.loginNumber = phoneNumber
            showToast(this, this, "绑定成功")
            finish()
        }
    }

    override fun hideLoading() {}

    private fun showLoadingDialog() {
        MyLoadViewManager.show(this)
    }

    private fun hideLoadingDialog() {
        MyLoadViewManager.close()
    }

    override fun onBackPressed() {
        // super is not called, so back never simply pops this activity.
        LoginOutManager.loginOut(this, 3, "强制绑定手机号")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so the handler does not keep running it after the activity is
        // gone.
        countdownRunnable?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
            countdownRunnable = null
        }
        // Runs on every destroy, whether or not the bind succeeded.
        BindPhoneHelper.onBindPhoneClosed()
    }
}
