/*
 * Drives a collapsible call-price section: it binds a container view, loads the user's visual
 * config through the repository, fills the two price rows and the auto-answer switch, and saves
 * price or switch changes with setVisualConfig. bind must run first, because every view update
 * reads boundContainer and does nothing once unbind has cleared it. Turning auto-answer on is a
 * multi-step flow that may leave the screen for verification or a permission prompt.
 * pendingAutoAnswerOpenStep records where that flow stopped so onResume can continue it, and
 * hiding, unbinding or any failed step resets it to NONE.
 */
package zyxd.fish.live.function.visual_setting

import com.callenia.baselibrary.bean.PriceData
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.VideoConfigInfo
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import com.daltavia.network.core.HttpResult
import kotlinx.coroutines.launch
import zyxd.fish.live.function.visual_setting.VisualCallPriceSettingHelper.AutoAnswerOpenStep
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.utils.SettingUtil

/**
 * Holds view and price state for one bound container at a time; all network work runs in the
 * caller's lifecycleScope, so it is cancelled with that owner's lifecycle.
 */
class MineCallPriceSettingController {

    private val repository by lazy { VisualCallPriceSettingRepository() }
    /**
     * Option lists for the two price dialogs, replaced on each successful config load; while they
     * are empty a price click does nothing.
     */
    private val textPrices = arrayListOf<PriceData>()
    private val videoPrices = arrayListOf<PriceData>()

    private var boundContainer: View? = null
    private var hasBoundClick = false
    private var isExpanded = false

    /**
     * Current selections passed to the dialogs as the preselected value; set from config and then
     * from each saved choice.
     */
    private var textPrice = 0
    private var videoPrice = 0
    private var isAutoAnswerOpen = false
    private var needVerifyFirst = false
    /**
     * Copy of recordingEnabled from the last config; it is the default verified flag when the
     * permission step resumes in onResume.
     */
    private var canOpenAutoAnswerByVerify = true
    /**
     * Step at which the auto-answer open flow paused; NONE means there is nothing to resume.
     */
    private var pendingAutoAnswerOpenStep = AutoAnswerOpenStep.NONE

    /**
     * Safe to call repeatedly; returns early when the layout is not found inside containerView.
     */
    fun bind(
        containerView: View?,
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        visible: Boolean,
        myId: Long,
        sex: Int
    ) {
        val container = containerView?.findViewById<View>(R.id.mineCallPriceSettingLayout) ?: return

        // Identity check: a different view object has no listeners yet, so click binding and the
        // collapsed state are reset for it.
        if (boundContainer !== container) {
            boundContainer = container
            hasBoundClick = false
            isExpanded = false
        }

        container.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding also collapses the section and drops any half-finished auto-answer request, so a
        // later onResume will not continue it.
        if (!visible) {
            isExpanded = false
            clearPendingAutoAnswerOpenStep()
            return
        }

        setupClick(container, activity, lifecycleOwner, myId, sex)
        updateExpandState(container)
        // Config is reloaded on every visible bind, even when the listeners are already attached.
        loadConfig(activity, lifecycleOwner, myId, sex)
    }

    /**
     * Lets a flow that left for VerifyCentrePage or a permission prompt continue when the host
     * comes back.
     */
    fun onResume(activity: Activity?, lifecycleOwner: LifecycleOwner, myId: Long, sex: Int) {
        resumePendingAutoAnswerOpen(activity, lifecycleOwner, myId, sex)
    }

    private fun setupClick(
        container: View,
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int
    ) {
        // Prevents repeated bind calls on the same container from attaching listeners again; reset
        // when the container changes and on unbind.
        if (hasBoundClick) return
        hasBoundClick = true

        container.findViewById<View>(R.id.mineCallPriceSettingHeader)?.setOnClickListener {
            isExpanded = !isExpanded
            updateExpandState(container)
        }
        container.findViewById<View>(R.id.mineTextPriceSet)?.setOnClickListener {
            handlePriceClick(activity, lifecycleOwner, myId, sex, VisualPriceSettingType.TEXT)
        }
        container.findViewById<View>(R.id.mineVideoPriceSet)?.setOnClickListener {
            handlePriceClick(activity, lifecycleOwner, myId, sex, VisualPriceSettingType.VIDEO)
        }
        // When the switch is off, the click starts the checked open flow; when it is on, the click
        // turns it off with no checks.
        container.findViewById<View>(R.id.mineAutoAnswerSet)?.setOnClickListener {
            if (!isAutoAnswerOpen) {
                requestOpenAutoAnswer(activity, lifecycleOwner, myId, sex)
                return@setOnClickListener
            }

            // Clearing first stops a paused open flow from turning the switch back on at the next
            // resume.
            clearPendingAutoAnswerOpenStep()
            setAutoAnswerStatus(activity, lifecycleOwner, myId, false)
        }
    }

    private fun loadConfig(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int,
        onSuccess: ((VideoConfigInfo) -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // With no usable activity neither callback runs, so a step set by the caller stays
        // pending.
        if (!isActivityAvailable(activity)) return

        lifecycleOwner.lifecycleScope.launch {
            when (val result = repository.getVisualConfigInfo(myId)) {
                is HttpResult.Success -> {
                    val configInfo = result.data
                    if (configInfo != null) {
                        bindConfig(configInfo, sex)
                        onSuccess?.invoke(configInfo)
                    }
                    // Without a success callback, the failure callback runs as well
                    if (configInfo == null || onSuccess == null) {
                        onFailure?.invoke()
                    }
                }

                is HttpResult.Failure -> {
                    SettingUtil.errorCode(result.errorCode, activity, result.errorMsg, false)
                    onFailure?.invoke()
                }
            }
        }
    }

    /**
     * Replaces both option lists completely and rebinds every row, so the view shows only the
     * latest config.
     */
    private fun bindConfig(configInfo: VideoConfigInfo, sex: Int) {
        textPrices.clear()
        textPrices.addAll(configInfo.thirdTierPrices)

        videoPrices.clear()
        videoPrices.addAll(configInfo.secondTierPrices)

        // The current selections come from extraChargeRate and minDurationSeconds, while the row
        // labels come from bannerUrl and coverUrl.
        textPrice = configInfo.extraChargeRate
        videoPrice = configInfo.minDurationSeconds
        // Only when sex is 1 and configInfo.recordingEnabled is false do the price rows show the verify prompt
        // and send clicks to VerifyCentrePage.
        needVerifyFirst = sex == 1 && !configInfo.recordingEnabled
        // Unlike needVerifyFirst, this ignores sex and follows recordingEnabled alone.
        canOpenAutoAnswerByVerify = configInfo.recordingEnabled

        bindTextAndVideoPrice(configInfo)
        bindAutoAnswerStatus(configInfo.autoAnswerVideoStatus)
    }

    private fun bindTextAndVideoPrice(configInfo: VideoConfigInfo) {
        // After unbind this does nothing, although an in-flight load still refreshes the lists and
        // fields.
        val container = boundContainer ?: return
        container.findViewById<TextView>(R.id.mineTextPriceValue)?.text =
            if (needVerifyFirst) "请先认证" else configInfo.bannerUrl
        container.findViewById<TextView>(R.id.mineVideoPriceValue)?.text =
            if (needVerifyFirst) "请先认证" else configInfo.coverUrl
    }

    private fun bindAutoAnswerStatus(autoAnswerVideoStatus: Int) {
        val container = boundContainer ?: return
        container.findViewById<View>(R.id.mineAutoAnswerSet)?.visibility = when {
            VisualCallPriceSettingHelper.isAutoAnswerVisible(autoAnswerVideoStatus) -> View.VISIBLE
            else -> View.GONE
        }
        // The open flag is updated even when the helper reports the row as hidden.
        isAutoAnswerOpen = VisualCallPriceSettingHelper.isAutoAnswerOpen(autoAnswerVideoStatus)
        updateAutoAnswerSwitchIcon(container)
    }

    private fun handlePriceClick(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int,
        type: VisualPriceSettingType
    ) {
        if (activity == null) return
        if (!isActivityAvailable(activity)) return
        // In the case set by bindConfig, the user is sent to verification instead of the dialog.
        if (needVerifyFirst) {
            AppUtils.startActivity(activity, VerifyCentrePage::class.java, false)
            return
        }

        val priceOptions = when (type) {
            VisualPriceSettingType.TEXT -> textPrices
            VisualPriceSettingType.VIDEO -> videoPrices
            else -> return
        }
        // No options yet (config not back, or the load failed) means the click is ignored.
        if (priceOptions.isEmpty()) return

        val currentPrice = when (type) {
            VisualPriceSettingType.TEXT -> textPrice
            VisualPriceSettingType.VIDEO -> videoPrice
            else -> 0
        }

        // The dialog returns the chosen price and its display label; both are applied only after
        // the save succeeds.
        VisualCallPriceSettingHelper.showPriceDialog(
            activity = activity,
            prices = priceOptions,
            selectedPrice = currentPrice
        ) { price, coinsDesc ->
            setPrice(activity, lifecycleOwner, myId, sex, type, price, coinsDesc)
        }
    }

    /**
     * The content visibility and the arrow icon both follow isExpanded, so they stay in step.
     */
    private fun updateExpandState(container: View) {
        container.findViewById<View>(R.id.mineCallPriceSettingContent)?.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
        container.findViewById<ImageView>(R.id.mineCallPriceSettingArrow)?.setImageResource(
            if (isExpanded) R.drawable.threexdjy_ic_mine_price_arrow_up
            else R.drawable.threexdjy_ic_mine_price_arrow_down
        )
    }

    private fun setPrice(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int,
        type: VisualPriceSettingType,
        price: Int,
        coinsDesc: String
    ) {
        if (!isActivityAvailable(activity)) return

        val request = VisualCallPriceSettingHelper.buildPriceRequest(
            userId = myId,
            type = type,
            price = price
        )

        // On success the dialog's label and price are shown at once, then a full reload replaces
        // them with the server's values.
        lifecycleOwner.lifecycleScope.launch {
            when (val result = repository.setVisualConfig(request)) {
                is HttpResult.Success -> {
                    SettingUtil.successCode(activity, result.tipsMsg)
                    updatePrice(type, price, coinsDesc)
                    loadConfig(activity, lifecycleOwner, myId, sex)
                }

                is HttpResult.Failure -> {
                    SettingUtil.errorCode(result.errorCode, activity, result.errorMsg)
                }
            }
        }
    }

    /**
     * Types other than TEXT and VIDEO change nothing.
     */
    private fun updatePrice(type: VisualPriceSettingType, price: Int, coinsDesc: String) {
        val container = boundContainer ?: return
        when (type) {
            VisualPriceSettingType.TEXT -> {
                textPrice = price
                container.findViewById<TextView>(R.id.mineTextPriceValue)?.text = coinsDesc
            }

            VisualPriceSettingType.VIDEO -> {
                videoPrice = price
                container.findViewById<TextView>(R.id.mineVideoPriceValue)?.text = coinsDesc
            }

            else -> {}
        }
    }

    /**
     * The step is marked as AUTHENTICATION before the fresh load; a failed load, or success with
     * null data, clears it again through onFailure.
     */
    private fun requestOpenAutoAnswer(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int
    ) {
        pendingAutoAnswerOpenStep = AutoAnswerOpenStep.AUTHENTICATION
        loadConfig(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            myId = myId,
            sex = sex,
            onSuccess = { configInfo ->
                continueOpenAutoAnswer(activity, lifecycleOwner, myId, configInfo.recordingEnabled)
            },
            onFailure = {
                clearPendingAutoAnswerOpenStep()
            }
        )
    }

    /**
     * Asks the helper for the next step from the verify flag and the current permission, then
     * leaves for verification, asks for permission, or saves the switch as on. Example: verified
     * but without permission yields CAMERA_AUDIO_PERMISSION; once the user grants it, this calls
     * itself again with the same flag, and if the helper then returns READY the switch is saved.
     */
    private fun continueOpenAutoAnswer(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        isVerified: Boolean = canOpenAutoAnswerByVerify
    ) {
        if (activity == null) return
        if (!isActivityAvailable(activity)) return

        when (VisualCallPriceSettingHelper.resolveAutoAnswerOpenStep(
            isAuthenticated = isVerified,
            isPermissionGranted = VisualCallPriceSettingHelper.hasCameraAudioPermission()
        )) {
            AutoAnswerOpenStep.AUTHENTICATION -> {
                pendingAutoAnswerOpenStep = AutoAnswerOpenStep.AUTHENTICATION
                AppUtils.startActivity(activity, VerifyCentrePage::class.java, false)
            }

            AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION -> {
                // The permission request needs a FragmentActivity; with any other activity the
                // flow is abandoned.
                val fragmentActivity = activity as? FragmentActivity
                if (fragmentActivity == null) {
                    clearPendingAutoAnswerOpenStep()
                    return
                }

                pendingAutoAnswerOpenStep = AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION
                VisualCallPriceSettingHelper.requestCameraAudioPermission(
                    activity = fragmentActivity
                ) { granted ->
                    if (granted) {
                        continueOpenAutoAnswer(activity, lifecycleOwner, myId, isVerified)
                    } else {
                        clearPendingAutoAnswerOpenStep()
                    }
                }
            }

            AutoAnswerOpenStep.READY -> {
                clearPendingAutoAnswerOpenStep()
                setAutoAnswerStatus(activity, lifecycleOwner, myId, true)
            }

            AutoAnswerOpenStep.NONE -> Unit
        }
    }

    /**
     * Only the two steps that leave the screen are resumed; NONE and READY do nothing here.
     */
    private fun resumePendingAutoAnswerOpen(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        sex: Int
    ) {
        when (pendingAutoAnswerOpenStep) {
            // Back from verification: the config is reloaded and the flow continues only if
            // recordingEnabled is now true; if it is still false, the flow ends instead of opening
            // VerifyCentrePage again.
            AutoAnswerOpenStep.AUTHENTICATION -> {
                loadConfig(
                    activity = activity,
                    lifecycleOwner = lifecycleOwner,
                    myId = myId,
                    sex = sex,
                    onSuccess = { configInfo ->
                        if (configInfo.recordingEnabled) {
                            continueOpenAutoAnswer(activity, lifecycleOwner, myId, configInfo.recordingEnabled)
                        } else {
                            clearPendingAutoAnswerOpenStep()
                        }
                    },
                    onFailure = {
                        clearPendingAutoAnswerOpenStep()
                    }
                )
            }

            // Back from the permission path: the flow continues with the last loaded verify flag
            // only if permission is now held.
            AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION -> {
                if (VisualCallPriceSettingHelper.hasCameraAudioPermission()) {
                    continueOpenAutoAnswer(activity, lifecycleOwner, myId)
                } else {
                    clearPendingAutoAnswerOpenStep()
                }
            }

            else -> Unit
        }
    }

    private fun clearPendingAutoAnswerOpenStep() {
        pendingAutoAnswerOpenStep = AutoAnswerOpenStep.NONE
    }

    /**
     * The local flag and icon change only after the server confirms, so on failure the switch
     * keeps its old state.
     */
    private fun setAutoAnswerStatus(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
        myId: Long,
        open: Boolean
    ) {
        if (!isActivityAvailable(activity)) return

        val request = VisualCallPriceSettingHelper.buildAutoAnswerRequest(
            userId = myId,
            enabled = open
        )
        lifecycleOwner.lifecycleScope.launch {
            when (val result = repository.setVisualConfig(request)) {
                is HttpResult.Success -> {
                    SettingUtil.successCode(activity, result.tipsMsg)
                    isAutoAnswerOpen = open
                    boundContainer?.let { container ->
                        updateAutoAnswerSwitchIcon(container)
                    }
                    // Tells other listeners about the change after this controller has updated its
                    // own icon.
                    VisualCallPriceSettingHelper.notifyAutoAnswerStatusChanged(open)
                }

                is HttpResult.Failure -> {
                    SettingUtil.errorCode(result.errorCode, activity, result.errorMsg)
                }
            }
        }
    }

    private fun updateAutoAnswerSwitchIcon(container: View) {
        container.findViewById<ImageView>(R.id.mineAutoAnswerSwitch)?.setImageResource(
            if (isAutoAnswerOpen) R.mipmap.threexdjy_setting_open else R.mipmap.threexdjy_setting_close
        )
    }

    /**
     * Updates only the flag and the icon, with no server call.
     */
    fun onAutoAnswerStatusChanged(isAutoAnswerOpen: Boolean) {
        this.isAutoAnswerOpen = isAutoAnswerOpen
        boundContainer?.let { container ->
            updateAutoAnswerSwitchIcon(container)
        }
    }

    /**
     * Drops the view reference so later async results skip every view update; price lists and
     * values stay until the next load.
     */
    fun unbind() {
        boundContainer = null
        hasBoundClick = false
        clearPendingAutoAnswerOpenStep()
    }

    /**
     * Used before each request or navigation so that no work starts for a finishing or destroyed
     * activity.
     */
    private fun isActivityAvailable(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
