/*
 * Runs a face liveness check with the NetEase AliveDetector SDK drawn on a translucent
 * SurfaceView, then sends the token it returns to the view model and opens the real-person page
 * with the result. initView sets up the title bar, the page-state observers, the exit dialog and
 * the detector, and initData attaches the result observer. Detector callbacks rewrite the action
 * title as each step changes. A passed check stores the token, which the error view's retry
 * reuses. The detector is stopped and destroyed only when the activity is really finishing.
 */
package com.daltavia.module_authed.activity

import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.R
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_authed.bean.LiveDetectBean
import com.daltavia.module_authed.databinding.ThreexdjyAuthedActivityLiveDetectBinding
import com.daltavia.module_authed.router.AuthedRouter
import com.daltavia.module_authed.viewmodel.LiveDetectViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveDetectActivity : BaseActivity() {

    private val mViewModel: LiveDetectViewModel by viewModels()

    private lateinit var mBinding: ThreexdjyAuthedActivityLiveDetectBinding

    /**
     * Holds the token from a passed check so that a retry can repeat the photo request without
     * running detection again.
     */
    private var token: String? = null

    private var aliveDetector: AliveDetector? = null

    // 用户id
    @JvmField
    var mUserId: Int = 0

    // 认证入口
    @JvmField
    var mSource: String = ""

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyAuthedActivityLiveDetectBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * The empty override ignores the system back key, so the page closes only through the title
     * bar dialog, a failed check, a timeout or a delivered result.
     */
    override fun onBackPressed() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initPageState()
        registerViewClick()
        initLiveDetect()
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
        mBinding.titleBar.setBackIconVisibility(View.INVISIBLE)
        mBinding.titleBar.setBackIcon(R.mipmap.threexdjy_family_member_close_icon)
        // 延迟2秒后才显示返回按钮
        lifecycleScope.launch {
            // The close icon stays invisible for the first 2000 ms, so the exit dialog can't be
            // opened right away. The coroutine is tied to lifecycleScope and is cancelled if the
            // activity is destroyed sooner.
            delay(2000)
            mBinding.titleBar.setBackIconVisibility(View.VISIBLE)
        }
    }

    private fun initLiveDetect() {
        //设置SurfaceView透明
        mBinding.authedLiveDetectView.holder.setFormat(PixelFormat.TRANSLUCENT)

        aliveDetector = AliveDetector.getInstance()
        // The setup below runs only when getInstance returned a non-null detector.
        aliveDetector?.let { aliveDetector ->

            aliveDetector.init(this, mBinding.authedLiveDetectView, "YOUR_ALIVE_DETECT_BUSINESS_ID")

            //设置监听，获取回调。
            aliveDetector.setDetectedListener(object : DetectedListener {
                override fun onReady(isInitSuccessful: Boolean) {
                    LogUtil.d(TAG, "活体校验_onReady:$isInitSuccessful")
                }

                override fun onStateTipChanged(actionType: ActionType?, message: String?) {
                    //动作结果回调，每完成一个动作回调一次
                    LogUtil.d(TAG, "活体校验_onStateTipChanged:$actionType" + "_" + message)
                    // The SDK's pass message is replaced with the page's own success text. Any
                    // other tip, including null, is shown as received.
                    if (TextUtils.equals("认证通过", message)) {
                        mBinding.authedActionTitle.text = "扫脸成功"
                    } else {
                        mBinding.authedActionTitle.text = message
                    }
                }

                override fun onActionCommands(typeArray: Array<ActionType>?) {
                }

                override fun onCheck() {
                }

                // On failure the page closes and shows a toast. On success a non-empty token is
                // stored and sent to the view model, whose answer arrives through
                // mLiveData4HttpResult.
                override fun onPassed(passed: Boolean, token: String?) {
                    LogUtil.d(TAG, "活体校验_onPassed:$passed" + "_" + token)
                    //认证通过回调，获取token
                    if (!passed) {
                        mBinding.authedActionTitle.text = "认证未通过"
                        finish()
                        ToastUtil.showToast("认证未通过")
                    } else {
                        mBinding.authedActionTitle.text = "扫脸成功"
                        if (!TextUtils.isEmpty(token) && token != null) {
                            this@LiveDetectActivity.token = token
                            mViewModel.requestUserLiveDetectPhoto(token)
                        }
                    }
                }

                // Errors are only logged, so the page stays open and unchanged.
                override fun onError(errorCode: Int, status: String?, message: String?) {
                    LogUtil.d(TAG, "活体校验_onError:$errorCode" + "_" + status + "_" + message)
                }

                override fun onOverTime() {
                    ToastUtil.showToast("认证超时")
                    finish()
                }

            })

            //开始做动作。注意：只可调用一次，下次再调用，需要再次init
            aliveDetector.startDetect()
        }
    }

    override fun initData() {
        observeLiveDataChange()
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener {
            // Detection is stopped while the dialog is open.
            aliveDetector?.stopDetect()
            val config = CommonTipsDialogConfig(
                title = "确认退出",
                content = "再等1s即可完成哦",
                leftBtnText = "确定",
                rightBtnText = "取消",
                false,
                0,
                false,
                false
            )
            // When the callback gets true, detection starts again. Any other answer closes the
            // page.
            CommonTipsDialog.newInstance(config, source = "LiveDetectActivity") { isConfirm ->
                if (isConfirm) {
                    aliveDetector?.startDetect()
                } else {
                    finish()
                }
            }.show(supportFragmentManager, "liveDetect_out_dialog")
        }
    }

    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this@LiveDetectActivity) { pse ->
            mBinding.pageStatusView.showViewByStatus(pse)
        }
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this@LiveDetectActivity) { pair ->
            handleErrorView(pair.first, pair.second)
        }
    }

    private fun observeLiveDataChange() {
        mViewModel.mLiveData4HttpResult.observe(this@LiveDetectActivity) {
            // A null value is ignored. Any other value is cast to LiveDetectBean, and the cast
            // throws if the value has a different type.
            if (it == null) {
                return@observe
            }
            // The page finishes before routing, so it drops off the back stack and the user can't
            // return to it.
            finish()
            AuthedRouter.launchAuthedRealPersonSubPage((it as LiveDetectBean).detectResult)
        }
    }

    private fun handleErrorView(errorCode: Int, errorMsg: String?) {
        // Without an error view there is nothing to fill in, so the error is dropped.
        val errorView = mBinding.pageStatusView.errorView ?: return
        CommonPageStatusViewHelper.setCommonErrorViewDetails(
            errorView = errorView,
            errorCode = errorCode,
            errorMsg = errorMsg.orEmpty(),
            invokeErrorCallback = { mErrorCode -> onRetryButtonClick(mErrorCode) }
        )
    }

    private fun onRetryButtonClick(errorCode: Int) {
        // The error code is ignored here. Nothing happens if no token has been stored yet, such as
        // when the request failed before any check passed.
        if (!TextUtils.isEmpty(token) && token != null) {
            mViewModel.requestUserLiveDetectPhoto(token!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change. The
        // detector is released only when the activity is really ending.
        if (isFinishing) {
            //认证结束时，停止校验，释放资源
            aliveDetector?.stopDetect()
            aliveDetector?.destroy()
        }
    }
}
