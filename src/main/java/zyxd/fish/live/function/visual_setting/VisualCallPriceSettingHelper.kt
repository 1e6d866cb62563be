/*
 * Gathers the logic behind the visual call price and auto-answer settings: building VideoConfig
 * update requests, showing the coin price picker, checking and requesting camera and microphone
 * permissions, and broadcasting auto-answer state. Status integers are mapped so that 1 means
 * open, -1 means not visible, and requests send 1 or 0. Refreshing the global switch config goes
 * through the home init helper. When a callback is given, it fires only for a non-null config, and
 * this is how the auto-answer event is re-posted from server data.
 */
package zyxd.fish.live.function.visual_setting

import android.Manifest
import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.PriceData
import com.callenia.baselibrary.bean.VideoConfig
import com.callenia.baselibrary.bean.switchConfigRes
import com.callenia.baselibrary.callback.CallbackConfig
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.PermissionHelper
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.event.AutoAnswerStatusChangedEvent
import zyxd.fish.live.ui.activity.HomePagePresenter
import zyxd.fish.live.ui.view.CoinsView
import zyxd.fish.live.utils.HomeInitHelper

object VisualCallPriceSettingHelper {
    enum class AutoAnswerOpenStep {
        NONE,
        AUTHENTICATION,
        CAMERA_AUDIO_PERMISSION,
        READY
    }

    /**
     * Authentication is checked first, so an unauthenticated user who has granted permissions
     * still gets AUTHENTICATION; NONE is never returned here.
     */
    fun resolveAutoAnswerOpenStep(
        isAuthenticated: Boolean,
        isPermissionGranted: Boolean
    ): AutoAnswerOpenStep = when {
        !isAuthenticated -> AutoAnswerOpenStep.AUTHENTICATION
        !isPermissionGranted -> AutoAnswerOpenStep.CAMERA_AUDIO_PERMISSION
        else -> AutoAnswerOpenStep.READY
    }

    /**
     * Each type sets only one price field by name, leaving the other named VideoConfig fields at
     * their defaults.
     */
    fun buildPriceRequest(userId: Long, type: VisualPriceSettingType, price: Int): VideoConfig {
        return when (type) {
            VisualPriceSettingType.TEXT -> VideoConfig(userId, 1, 1, textChatPrice = price)
            VisualPriceSettingType.VIDEO -> VideoConfig(userId, 1, 1, videoPrice = price)
            VisualPriceSettingType.CONTACT -> VideoConfig(userId, 1, 1, contactPrice = price)
            VisualPriceSettingType.DISCOUNT_VIDEO -> VideoConfig(userId, 1, 1, videoPriceDiscountConfig = price)
        }
    }

    fun buildAutoAnswerRequest(userId: Long, enabled: Boolean): VideoConfig {
        return VideoConfig(userId, 1, 1, autoAnswerVideoStatus = toAutoAnswerRequestStatus(enabled))
    }

    /**
     * Picks the price of the first entry with sortOrder 1, or 0 when none matches or the list is
     * empty.
     */
    fun getSelectedDiscountPrice(prices: List<PriceData>): Int {
        return prices.firstOrNull { it.sortOrder == 1 }?.price ?: 0
    }

    fun showPriceDialog(
        activity: Activity,
        prices: List<PriceData>,
        selectedPrice: Int,
        onConfirm: (Int, String) -> Unit
    ) {
        val mView = CoinsView(activity, prices, selectedPrice)
        // Only code 4 confirms the choice, but the overlay is removed after any callback.
        mView.setCallback { coins, code, coinsDes ->
            if (code == 4) {
                onConfirm(coins, coinsDes)
            }
            AppUtils.removeView(activity, mView, null)
        }
        activity.addContentView(
            mView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun hasCameraAudioPermission(): Boolean {
        val permissionHelper = PermissionHelper()
        return permissionHelper.hasPermission(Manifest.permission.CAMERA) &&
            permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Reports true only when the helper returns status 1.
     */
    fun requestCameraAudioPermission(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        PermissionHelper().request(
            activity,
            object : CallbackInt {
                override fun onBack(status: Int) {
                    onResult(status == 1)
                }
            },
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }

    fun refreshGlobalSwitchConfig(callback: ((switchConfigRes) -> Unit)? = null) {
        // Without a callback initData stays null; with one, a null config is ignored.
        val initData = callback?.let { onSuccess ->
            CallbackConfig { config ->
                config?.let(onSuccess)
            }
        }
        // Falls back to a fresh helper when the home page has none registered.
        val homeInitHelper = HomePageData.getHomeInitHelper() ?: HomeInitHelper(HomePagePresenter())
        homeInitHelper.update(initData)
    }

    fun refreshGlobalSwitchConfigAndNotifyAutoAnswer() {
        refreshGlobalSwitchConfig { config ->
            notifyAutoAnswerStatusFromSwitchConfig(config.autoAnswerVideoStatus)
        }
    }

    /**
     * By default this posts to the default EventBus; status 1 posts open, and any other value
     * posts closed.
     */
    internal fun notifyAutoAnswerStatusFromSwitchConfig(
        autoAnswerVideoStatus: Int,
        postEvent: (AutoAnswerStatusChangedEvent) -> Unit = { event ->
            EventBus.getDefault().post(event)
        }
    ) {
        postEvent(AutoAnswerStatusChangedEvent(isAutoAnswerOpen(autoAnswerVideoStatus)))
    }

    /**
     * Posts the locally known state at once, then refreshes the switch config without a callback,
     * so no second event follows.
     */
    fun notifyAutoAnswerStatusChanged(enable: Boolean) {
        EventBus.getDefault().post(AutoAnswerStatusChangedEvent(enable))
        refreshGlobalSwitchConfig()
    }

    fun isAutoAnswerOpen(status: Int): Boolean {
        return status == 1
    }

    fun isAutoAnswerVisible(status: Int): Boolean {
        return status != -1
    }

    fun toAutoAnswerRequestStatus(enable: Boolean): Int {
        return if (enable) 1 else 0
    }
}
