/*
 * Shows and edits the user's charge settings for video calls, messages, contact viewing and
 * discount video, and runs the auto-answer switch. The config is loaded from the server when the
 * page starts, and again after each save. Each load refills the price option lists and the labels,
 * and sets the current-price fields that preselect the picker. Saving a price or the auto-answer
 * state sends one request through the repository. Turning on auto-answer can take several steps:
 * verification, then camera and audio permission. The step still pending is kept across leaving
 * and resuming the page, so the flow can pick up where it stopped.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.PriceData
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.SetPriceBackEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.zenvivik.jml.R
import com.daltavia.network.core.HttpResult
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingHelper
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingRepository
import zyxd.fish.live.function.visual_setting.VisualPriceSettingType
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.showToast

//收费价格设置
class VisualSettingActivity : BaseActivity() {

    /**
     * Mirrors the server's auto-answer state. It is set from the loaded config, and by
     * setAutoAnswerStatus only after the server accepts a change; it decides whether a tap turns
     * the switch on or off.
     */
    private var isAutoAnswerOpen = false
    /**
     * Coin values currently in effect. getCurrentPrice passes them to the picker as the
     * preselected entry, and they are updated after a successful save or reload.
     */
    var setTxtPrice: Int = 0
    var setVideoPrice: Int = 0
    /**
     * The option lists are refilled on every config load. Each click handler does nothing while
     * its list is empty, so taps before the first load returns are ignored.
     */
    private val mVideoPrices: MutableList<PriceData> = mutableListOf()
    private val chatPrices: MutableList<PriceData> = mutableListOf()
    private val contactList: MutableList<PriceData> = mutableListOf()
    private val mDiscountVideoPrices: MutableList<PriceData> = mutableListOf()
    /**
     * -1 means no discount price is set. getCurrentPrice then falls back to the helper's choice
     * from the option list, and the label shows "未设置".
     */
    var setDiscountVideoPrice: Int = -1
    /**
     * Cached recordingEnabled from the last load. It is the default verification flag when
     * continueOpenAutoAnswer is resumed after a permission check.
     */
    private var canOpenAutoAnswerByVerify = true
    /**
     * The auto-answer step that is waiting for the user to come back from another screen. onResume
     * reads it, and NONE means nothing is pending.
     */
    private var pendingAutoAnswerOpenStep = VisualCallPriceSettingHelper.AutoAnswerOpenStep.NONE
    private val TAG = "VisualSettingActivity_"
    private val visualRepository by lazy { VisualCallPriceSettingRepository() }
    override fun attachLayoutRes(): Int = R.layout.threexdjy_activity_visual_setting
    private fun initBackView() {
        AppUtil.initBackView(this, "收费设置", 0, false, null)
    }

    override fun initData() {
    }

    /**
     * Only wires up views and listeners; the data itself arrives from start() through
     * loadVisualConfigInfo.
     */
    override fun initView() {
        initBackView()
        videoTipAndClick()
        videoPriceSetClick()//视频
        textAndPictureSetClick()//发消息
        contactPriceSetClick()//查看联系方式
        discountVideoPriceSetClick()//福利视频
        autoAnswerSetClick()
    }

    // 福利视频
    private fun discountVideoPriceSetClick() {
        findViewById<View>(R.id.discount_video_price_set).setOnClickListener {
            if (mDiscountVideoPrices.isNotEmpty()) {
                showPriDialog(
                    mDiscountVideoPrices,
                    findViewById(R.id.tv_discount_video_price),
                    VisualPriceSettingType.DISCOUNT_VIDEO
                )
            }
        }
    }

    /**
     * Opening goes through the multi-step flow, while closing sends the request at once. Any
     * half-finished open attempt is dropped first, so a later resume cannot turn the switch back
     * on.
     */
    private fun autoAnswerSetClick() {
        findViewById<View>(R.id.auto_answer_set).setOnClickListener {
            if (!isAutoAnswerOpen) {
                requestOpenAutoAnswer()
            } else {
                clearPendingAutoAnswerOpenStep()
                setAutoAnswerStatus(false)
            }
        }
    }

    //视频
    private fun videoPriceSetClick() {
        val tvVPrice = findViewById<TextView>(R.id.tv_video_price)
        findViewById<View>(R.id.video_price_set).setOnClickListener {
            // The label text "请先认证" works as state here: getVisualConfigSuccess writes it when
            // mSex is 1 and recordingEnabled is false, and a tap then leads to VerifyCentrePage
            // instead of the picker.
            if (CacheData.mSex == 1 && tvVPrice.text.trim().toString() == "请先认证"
            ) {
                AppUtil.trackEvent(this, "click_VideoAuthenticateFirst_ChargeSettingsPage_Male")
                AppUtils.startActivity(this, VerifyCentrePage::class.java, false)
                return@setOnClickListener
            }
            if (mVideoPrices.isNotEmpty()) {
                if (CacheData.mSex == 1) {
                    AppUtil.trackEvent(this, "click_VideoSet_ChargeSettingsPage_Male")
                }
                showPriDialog(mVideoPrices, tvVPrice, VisualPriceSettingType.VIDEO)
            }
        }
    }

    //发信息
    private fun textAndPictureSetClick() {
        val tvTxtPrice = findViewById<TextView>(R.id.sfmessage_tv)
        findViewById<View>(R.id.lin_sfmsg).setOnClickListener {
            if (CacheData.mSex == 1 && tvTxtPrice.text.trim().toString() == "请先认证"
            ) {
                AppUtil.trackEvent(this, "click_MsgAuthenticateFirst_ChargeSettingsPage_Male")
                AppUtils.startActivity(this, VerifyCentrePage::class.java, false)
                return@setOnClickListener
            }
            if (chatPrices.isNotEmpty()) {
                if (CacheData.mSex == 1) {
                    AppUtil.trackEvent(this, "click_MsgSet_ChargeSettingsPage_Male")
                }
                showPriDialog(chatPrices, tvTxtPrice, VisualPriceSettingType.TEXT)
            }
        }
    }

    //查看联系方式
    private fun contactPriceSetClick() {
        val tvContactPrice = findViewById<View>(R.id.settingConnectLayout)
        tvContactPrice.visibility = if (InitConfig.isRemoveExchangeContactOnVip()) View.GONE else View.VISIBLE
        findViewById<View>(R.id.contact_price_set).setOnClickListener {
            if (contactList.isNotEmpty()) {
                // Without a saved phone number the picker never opens, but the tracking below
                // still fires on every tap.
                if (TextUtils.isEmpty(CacheData.setPhoneNumber)) {
                    showToast(this, this, "请先设置联系方式")
                    return@setOnClickListener
                }
                showPriDialog(
                    contactList,
                    findViewById(R.id.tv_contact_price),
                    VisualPriceSettingType.CONTACT
                )
            }
            if (CacheData.mSex == 0) {
                AppUtil.trackEvent(this, "click_ContactDetailsChargeSetting_InChargeSetting_Female")
            } else {
                AppUtil.trackEvent(this, "click_ContactDetailsChargeSetting_InChargeSetting_Male")
            }
        }
    }

    /**
     * Opens the shared price picker preselected with the current value. The chosen value is saved
     * to the server first; only on success do the label and the matching price field change. For
     * CONTACT only the label is updated.
     */
    private fun showPriDialog(prices: MutableList<PriceData>, tv: TextView, type: VisualPriceSettingType) {
        VisualCallPriceSettingHelper.showPriceDialog(
            activity = this,
            prices = prices,
            selectedPrice = getCurrentPrice(type, prices)
        ) { setCoins, coinsDes ->
            notifyServiceRefreshData(type, setCoins) {
                tv.text = coinsDes
                when (type) {
                    VisualPriceSettingType.VIDEO -> setVideoPrice = setCoins
                    VisualPriceSettingType.TEXT -> setTxtPrice = setCoins
                    VisualPriceSettingType.DISCOUNT_VIDEO -> setDiscountVideoPrice = setCoins
                    else -> {}
                }
            }
        }
    }

    /**
     * For DISCOUNT_VIDEO with no value set (-1), the preselection comes from the option list; for
     * example, with setDiscountVideoPrice = -1 the helper's pick from prices is used instead.
     */
    private fun getCurrentPrice(type: VisualPriceSettingType, prices: MutableList<PriceData>?): Int {
        return when (type) {
            VisualPriceSettingType.VIDEO -> setVideoPrice
            VisualPriceSettingType.TEXT -> setTxtPrice
            VisualPriceSettingType.DISCOUNT_VIDEO -> {
                if (setDiscountVideoPrice != -1) {
                    setDiscountVideoPrice
                } else {
                    VisualCallPriceSettingHelper.getSelectedDiscountPrice(prices.orEmpty())
                }
            }
            else -> setTxtPrice
        }
    }

    override fun start() {
        loadVisualConfigInfo(showLoading = true)//当前价格配置接口
    }

    /**
     * Comes back here after VerifyCentrePage or a permission prompt, so an open attempt that is
     * still pending can go on.
     */
    override fun onResume() {
        super.onResume()
        resumePendingAutoAnswerOpen()
    }

    //当前价格配置接口
    private fun loadVisualConfigInfo(
        showLoading: Boolean,
        onSuccess: ((VideoConfigInfo) -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        lifecycleScope.launch {
            if (showLoading) {
                showLoadingDialog()
            }
            // The finally block hides the loading dialog even when the request throws or the
            // coroutine is cancelled with the page.
            try {
                when (val result = visualRepository.getVisualConfigInfo(CacheData.mUserId)) {
                    is HttpResult.Success -> {
                        val data = result.data
                        if (data != null) {
                            getVisualConfigSuccess(data)
                            onSuccess?.invoke(data)
                        } else {
                            // A success with no body is reported as error code -1 and treated as a
                            // failure by the callbacks.
                            SettingUtil.errorCode(-1, this@VisualSettingActivity, "收费配置为空")
                            onFailure?.invoke()
                        }
                    }
                    is HttpResult.Failure -> {
                        SettingUtil.errorCode(result.errorCode, this@VisualSettingActivity, result.errorMsg)
                        onFailure?.invoke()
                    }
                }
            } finally {
                if (showLoading) {
                    hideLoadingDialog()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun videoTipAndClick() {
        // Both the tip block and the discount video row appear only when mSex is 0.
        findViewById<View>(R.id.video_price_set_tip_ll).visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.discount_video_price_set).visibility =
            if (CacheData.mSex == 0) View.VISIBLE else View.GONE
        if (CacheData.mSex == 0) {
            // These UI types drop tip 2, so tip 3 is numbered "2." to keep the list in order;
            // other types show tip 2, number it "3." and make the good-woman entry open the web
            // page.
            if (InitConfig.UI_TYPE == AppUiType.UI12 || InitConfig.UI_TYPE == AppUiType.UI13 || InitConfig.UI_TYPE == AppUiType.UI21){
                findViewById<View>(R.id.videoSetTip2).visibility = View.GONE
                findViewById<TextView>(R.id.videoSetTip3).text = "2." + getString(R.string.price_set_video_tip3)
            }else{
                findViewById<View>(R.id.videoSetTip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.videoSetTip3).text = "3." + getString(R.string.price_set_video_tip3)
                findViewById<View>(R.id.video_set_good_woman).setOnClickListener {
                    AppUtil.jumpToGoddessWebView(this)
                }
            }
        }
    }

    /**
     * Applies a loaded config to the page. The lists are cleared before being refilled, so
     * repeated reloads do not pile up duplicate options. Auto-answer visibility and state are
     * bound for every user.
     */
    internal fun getVisualConfigSuccess(videoConfigInfo: VideoConfigInfo) {
        LogUtil.reportLog(TAG, "价格设置信息成功结果加载：$videoConfigInfo")
        findViewById<TextView>(R.id.tv_contact_price).text = videoConfigInfo.extraChargeLimit.toString()
        mVideoPrices.clear()
        mVideoPrices.addAll(videoConfigInfo.secondTierPrices)
        chatPrices.clear()
        chatPrices.addAll(videoConfigInfo.thirdTierPrices)
        contactList.clear()
        contactList.addAll(videoConfigInfo.fourthTierPrices)
        mDiscountVideoPrices.clear()
        mDiscountVideoPrices.addAll(videoConfigInfo.premiumPrices)
        canOpenAutoAnswerByVerify = videoConfigInfo.recordingEnabled

        val msgTV = findViewById<TextView>(R.id.sfmessage_tv)
        val tvPrice = findViewById<TextView>(R.id.tv_video_price)
        val msgTimesTV = findViewById<TextView>(R.id.msg_set_times)
        val videoTimesTV = findViewById<TextView>(R.id.video_set_times)
        val discountVideoPrice = findViewById<TextView>(R.id.tv_discount_video_price)
        val discountVideoTimesTV = findViewById<TextView>(R.id.discount_video_set_times)
        bindAutoAnswerStatus(videoConfigInfo.autoAnswerVideoStatus)
        // In this branch the price fields keep their old values and the discount row is left as it
        // was; only the labels change to the verify prompt, and the counters are hidden.
        if (CacheData.mSex == 1 && !videoConfigInfo.recordingEnabled) { //认证未通过
            msgTV.text = "请先认证"
            tvPrice.text = "请先认证"
            gone(msgTimesTV)
            gone(videoTimesTV)
        } else {
            msgTV.text = videoConfigInfo.bannerUrl
            tvPrice.text = videoConfigInfo.coverUrl
            setTxtPrice =videoConfigInfo.extraChargeRate
            setVideoPrice = videoConfigInfo.minDurationSeconds
            setDiscountVideoPrice = videoConfigInfo.discountRate
            // A discountRate of -1 is the "not set" marker, shared with setDiscountVideoPrice;
            // otherwise roomTitle is shown as the price text.
            discountVideoPrice.text = if (videoConfigInfo.discountRate == -1) "未设置" else videoConfigInfo.roomTitle

            visible(msgTimesTV)
            visible(videoTimesTV)
            msgTimesTV?.text = getString(R.string.price_set_times, videoConfigInfo.maxRoomCount.toString())
            videoTimesTV?.text = getString(R.string.price_set_times, videoConfigInfo.maxUserCount.toString())
            discountVideoTimesTV?.text = getString(R.string.price_set_times, videoConfigInfo.retryCount.toString())
        }
    }

    /**
     * The helper decides both facts from the one status code: whether the switch row is shown, and
     * whether it is on. The icon is then redrawn to match.
     */
    private fun bindAutoAnswerStatus(status: Int) {
        findViewById<View>(R.id.auto_answer_set).visibility =
            if (VisualCallPriceSettingHelper.isAutoAnswerVisible(status)) View.VISIBLE else View.GONE
        isAutoAnswerOpen = VisualCallPriceSettingHelper.isAutoAnswerOpen(status)
        updateAutoAnswerSwitchIcon()
    }

    /**
     * On success the config is reloaded without a loading dialog, so every list and label is
     * refreshed from the server, and msgBack updates the tapped row. On failure nothing local
     * changes.
     */
    private fun notifyServiceRefreshData(type: VisualPriceSettingType, setCoins: Int, msgBack: () -> Unit) {
        val config = VisualCallPriceSettingHelper.buildPriceRequest(CacheData.mUserId, type, setCoins)
        LogUtil.reportLog(TAG, "价格设置信息请求：$config")
        lifecycleScope.launch {
            when (val result = visualRepository.setVisualConfig(config)) {
                is HttpResult.Success -> {
                    LogUtil.reportLog(TAG, "价格设置信息结果：${result.data}")
                    SettingUtil.successCode(this@VisualSettingActivity, result.tipsMsg)
                    loadVisualConfigInfo(showLoading = false)
                    msgBack()
                }
                is HttpResult.Failure -> {
                    SettingUtil.errorCode(result.errorCode, this@VisualSettingActivity, result.errorMsg)
                }
            }
        }
    }


    private fun updateAutoAnswerSwitchIcon() {
        findViewById<ImageView>(R.id.auto_answer_switch)
            .setImageResource(if (isAutoAnswerOpen) R.mipmap.threexdjy_setting_open else R.mipmap.threexdjy_setting_close)
    }

    /**
     * Verification is checked again against fresh server data instead of the cached flag. The
     * pending step is set before the request, so a failed load can clear it.
     */
    private fun requestOpenAutoAnswer() {
        pendingAutoAnswerOpenStep = VisualCallPriceSettingHelper.AutoAnswerOpenStep.AUTHENTICATION
        loadVisualConfigInfo(
            showLoading = false,
            onSuccess = { configInfo -> continueOpenAutoAnswer(configInfo.recordingEnabled) },
            onFailure = { clearPendingAutoAnswerOpenStep() }
        )
    }

    /**
     * The helper picks the next step from verification and permission state. AUTHENTICATION leaves
     * the page and stays pending for onResume. CAMERA_AUDIO_PERMISSION asks in place and repeats
     * this check with the same flag once granted. Only READY sends the open request.
     */
    private fun continueOpenAutoAnswer(verified: Boolean = canOpenAutoAnswerByVerify) {
        when (VisualCallPriceSettingHelper.resolveAutoAnswerOpenStep(
            isAuthenticated = verified,
            isPermissionGranted = VisualCallPriceSettingHelper.hasCameraAudioPermission()
        )) {
            VisualCallPriceSettingHelper.AutoAnswerOpenStep.AUTHENTICATION -> {
                pendingAutoAnswerOpenStep = VisualCallPriceSettingHelper.AutoAnswerOpenStep.AUTHENTICATION
                AppUtils.startActivity(this, VerifyCentrePage::class.java, false)
            }
            VisualCallPriceSettingHelper.AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION -> {
                pendingAutoAnswerOpenStep = VisualCallPriceSettingHelper.AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION
                VisualCallPriceSettingHelper.requestCameraAudioPermission(this) { isOk ->
                    if (isOk) continueOpenAutoAnswer(verified) else clearPendingAutoAnswerOpenStep()
                }
            }
            VisualCallPriceSettingHelper.AutoAnswerOpenStep.READY -> {
                clearPendingAutoAnswerOpenStep()
                setAutoAnswerStatus(true)
            }
            else -> {}
        }
    }

    /**
     * A pending AUTHENTICATION step reloads the config and goes on only if the user is now
     * verified. A pending permission step goes on only if permission has since been granted. In
     * every other case the attempt is dropped, so it is never retried by itself later.
     */
    private fun resumePendingAutoAnswerOpen() {
        when (pendingAutoAnswerOpenStep) {
            VisualCallPriceSettingHelper.AutoAnswerOpenStep.AUTHENTICATION -> {
                loadVisualConfigInfo(
                    showLoading = false,
                    onSuccess = { configInfo ->
                        if (configInfo.recordingEnabled) {
                            continueOpenAutoAnswer(configInfo.recordingEnabled)
                        } else {
                            clearPendingAutoAnswerOpenStep()
                        }
                    },
                    onFailure = { clearPendingAutoAnswerOpenStep() }
                )
            }
            VisualCallPriceSettingHelper.AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION -> {
                if (VisualCallPriceSettingHelper.hasCameraAudioPermission()) {
                    continueOpenAutoAnswer()
                } else {
                    clearPendingAutoAnswerOpenStep()
                }
            }
            else -> {}
        }
    }

    private fun clearPendingAutoAnswerOpenStep() {
        pendingAutoAnswerOpenStep = VisualCallPriceSettingHelper.AutoAnswerOpenStep.NONE
    }

    /**
     * The local flag, the icon and the helper's change notice are updated only after the server
     * confirms. A failure leaves the switch showing its previous state.
     */
    private fun setAutoAnswerStatus(open: Boolean) {
        val request = VisualCallPriceSettingHelper.buildAutoAnswerRequest(CacheData.mUserId, open)
        LogUtil.reportLog(TAG, "自动接听开关设置请求：$request")
        lifecycleScope.launch {
            when (val result = visualRepository.setVisualConfig(request)) {
                is HttpResult.Success -> {
                    LogUtil.reportLog(TAG, "自动接听开关设置结果：${result.data}")
                    SettingUtil.successCode(this@VisualSettingActivity, result.tipsMsg)
                    isAutoAnswerOpen = open
                    updateAutoAnswerSwitchIcon()
                    VisualCallPriceSettingHelper.notifyAutoAnswerStatusChanged(open)
                }
                is HttpResult.Failure -> {
                    SettingUtil.errorCode(result.errorCode, this@VisualSettingActivity, result.errorMsg)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every time the page is destroyed, it posts SetPriceBackEvent(true) on the default
        // EventBus so subscribers learn that the charge settings page has closed.
        EventBus.getDefault().post(SetPriceBackEvent(true))
    }

}
