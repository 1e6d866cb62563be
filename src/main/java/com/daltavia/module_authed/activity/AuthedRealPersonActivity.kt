/*
 * Screen that checks several conditions before starting the real-person live-detection flow.
 * initData attaches an observer and requests the user's auth info; a UserAuthInfoRespond result
 * fills agreementUrl and limitInfo, sets hasInitData and loops an SVGA animation from result.city.
 * A tap on the auth button passes the agreement flag, camera permission, loaded data, avatar
 * presence and limitInfo before it calls AuthedRouter.launchAuthedLiveDetectActivity. A missing
 * avatar posts EventUploadIconDialog tagged "AuthedRealPersonActivity", and an EventFinishActivity
 * carrying that same name closes the screen.
 */
package com.daltavia.module_authed.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.callenia.baselibrary.event.EventFinishActivity
import com.callenia.baselibrary.event.EventUploadIconDialog
import com.callenia.baselibrary.bean.UserAuthInfoRespond
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionHelper
import com.callenia.baselibrary.utils.SvgaPlayUtil2
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_authed.R
import com.daltavia.module_authed.databinding.ThreexdjyAuthedActivityAuthedRealPersonBinding
import com.daltavia.module_authed.router.AuthedRouter
import com.daltavia.module_authed.viewmodel.AuthedRealPersonViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthedRealPersonActivity : BaseActivity() {

    //region binding和viewmodel
    private lateinit var mBinding: ThreexdjyAuthedActivityAuthedRealPersonBinding
    /**
     * Supplies the page-status, error and HTTP-result LiveData that this activity observes.
     */
    private val mViewModel by viewModels<AuthedRealPersonViewModel>()
    //endregion

    private val svgaHelper: SvgaPlayUtil2 by lazy { SvgaPlayUtil2() }
    /**
     * Becomes true only when a UserAuthInfoRespond arrives, so the auth button cannot proceed
     * before the info has loaded.
     */
    var hasInitData = false
    /**
     * Starts true, so the button is usable until the user unticks the agreement.
     */
    private var isAgreement = true
    /**
     * Stays empty until the auth info loads. A click on the agreement link before then passes an
     * empty URL.
     */
    private var agreementUrl = ""
    /**
     * A non-empty value blocks the launch and is shown as a toast instead.
     */
    var limitInfo = ""

    //region 基础布局
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyAuthedActivityAuthedRealPersonBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Sets up the status observers, click listeners and gender-based sample icon. The network
     * request is made in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initPageState()
        registerViewClick()
        loadView()
    }

    private fun initTitleBar() {
        // 设置标题栏沉浸模式
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
    }

    /**
     * Attaches the result observer before sending the first request.
     */
    override fun initData() {
        observeLiveDataChange()
        mViewModel.requestUserAuthedInfo()
    }

    private fun registerViewClick() {
        // 设置标题栏返回点击事件
        mBinding.titleBar.setOnBackClickListener { finish() }

        // 实名认证按钮点击事件
        clickAuthed()

        // 实名认证协议勾选点击事件
        clickAgreementCheck()

        // 实名认证服务协议点击事件
        clickAuthedServiceAgreement()
    }

    private fun loadView() {
        // 加载预览图标
        loadAuthedSampleIcon()
    }

    fun clickAuthed() {
        mBinding.authedButton.setOnClickListener {
            // When the agreement is unticked, the tap does nothing and gives no feedback.
            if (!isAgreement) return@setOnClickListener
            // Only a callback value of 1 continues; any other value shows the camera-permission
            // toast.
            PermissionHelper().request(this, {
                when (it) {
                    1 -> {
                        // If the info has not loaded, for example after a failed request, the tap
                        // only re-requests it. The user must tap again once it arrives.
                        if (!hasInitData) {
                            mViewModel.requestUserAuthedInfo()
                            return@request
                        }
                        // Gender 1 uses AppUtils.getUserIcon(); every other gender uses the cached
                        // review avatar. For example, gender 0 with an empty mAvatarReview posts
                        // the upload prompt.
                        var icon = CacheData.mAvatarReview

                        if(AppUtils.getMyGender() == 1){
                            icon = AppUtils.getUserIcon()
                        }

                        if (TextUtils.isEmpty(icon)){
                            sendUploadIconEvent()
                            return@request
                        }

                        val initInfo = ConfigValue.getInitInfo()
                        // A null init info stops the flow, because the avatar comparison below
                        // needs it.
                        if (initInfo == null){
                            ToastUtil.showToast("初始化异常")
                            return@request
                        }

                        //如果是当前没有头像那么触发上传头像的流程
                        if (TextUtils.equals(icon, (if(AppUtils.getMyGender() == 0) initInfo.k else initInfo.e) )){
                            sendUploadIconEvent()
                            return@request
                        }

                        // For example, a remark "abc" shows "abc" as a toast and does not launch
                        // anything.
                        if (TextUtils.isEmpty(limitInfo)) {
                            AuthedRouter.launchAuthedLiveDetectActivity(1, "")
                        } else {
                            ToastUtil.showToast(limitInfo)
                        }
                    }
                    else -> {
                        ToastUtil.showToast("请开启相机权限")
                    }
                }
            }, "android.permission.CAMERA")
        }
    }

    fun sendUploadIconEvent(){
        // 发起 Upload icon tip 的 dialog
        val event = EventUploadIconDialog("AuthedRealPersonActivity")
        EventBus.getDefault().post(event)
    }

    fun clickAgreementCheck() {
        // Each tap flips isAgreement and swaps the checkbox and button backgrounds together, so
        // the visuals match the flag.
        mBinding.authedCheckParent.setOnClickListener {
            if (isAgreement) {
                isAgreement = false
                mBinding.authedCheck.setBackgroundResource(R.mipmap.threexdjy_authed_un_check_icon)
                mBinding.authedButton.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_ffaeaeb2_bg)
            } else {
                isAgreement = true
                mBinding.authedCheck.setBackgroundResource(R.mipmap.threexdjy_authed_check_icon)
                mBinding.authedButton.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
            }
        }
    }

    fun clickAuthedServiceAgreement() {
        mBinding.authedAgreement.setOnClickListener {
            AppUtils.jumpToMyWebPage(this, agreementUrl, "",false)
        }
    }

    /**
     *
     *
     * 加载认证的预览图标
     *
     */
    fun loadAuthedSampleIcon() {
        // Gender 1 gets the boy sample icon; 0 and any other value get the girl icon.
        val icon = if (AppUtils.getMyGender() == 1) R.mipmap.threexdjy_authed_icon_boy else R.mipmap.threexdjy_authed_icon_girl
        mBinding.authedIcon.setBackgroundResource(icon)
    }

    fun loadAuthedSampleAnimation(svgaUrl: String?) {
        // A null URL plays nothing. A non-null URL loops in authedSvga.
        svgaUrl?.let {
            svgaHelper.playUrlLoop(mBinding.authedSvga, svgaUrl)
        }
    }

    //endregion

    //region ViewModel相关

    /**
     *
     * 初始化页面状态
     *
     */
    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this) {
            mBinding.pageStatusView.showViewByStatus(it)
        }
        // The pair holds the error code first and the message second.
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            handleErrorView(it.first, it.second)
        }
    }

    /**
     *
     * 注册Livedata的监听
     *
     */
    private fun observeLiveDataChange() {
        mViewModel.mLiveData4HttpResult.observe(this) {
            // Values that are not UserAuthInfoRespond are only logged. A null address or remark
            // becomes an empty string.
            LogUtil.d(TAG, "当前的用户认证信息： " + it)
            (it as? UserAuthInfoRespond)?.let { result ->
                hasInitData = true
                agreementUrl = result.address.orEmpty()
                limitInfo = result.remark.orEmpty()
                loadAuthedSampleAnimation(result.city)
            }

        }
    }

    /**
     *
     * 处理错误显示逻辑，包括显示错误视图和设置重试按钮逻辑
     *
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     *
     */
    private fun handleErrorView(errorCode: Int, errorMsg: String) {
        ToastUtil.showToast(errorMsg)
        // When errorView is null, only the toast appears and no retry is wired.
        mBinding.pageStatusView.errorView?.let { errorView ->
            CommonPageStatusViewHelper.setCommonErrorViewDetails(errorView,
                errorCode, errorMsg) {
                onRetryButtonClick(it)
            }
        }
    }

    /**
     *
     * 点击重试按钮之后的操作
     *
     */
    private fun onRetryButtonClick(errorCode: Int) {
        // Ignores errorCode; every retry re-sends the same request.
        mViewModel.requestUserAuthedInfo()
    }


    //endregion

    //region 事件相关
    // -- 生命周期相关
    override fun onDestroy() {
        super.onDestroy()
        // Releases the SVGA player after the base teardown.
        svgaHelper.onDestroy()
        svgaHelper.clear()
    }

    // -- 事件相关
    // 使用事件总线
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFinish(event: EventFinishActivity) {
        // Only events that name this activity finish it; all others are ignored.
        if (TextUtils.equals("AuthedRealPersonActivity", event.activityName)){
            finish()
        }
    }
    //endregion

}
