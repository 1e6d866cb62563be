/*
 * Handles the call-timeout targeted recommendation in two directions: trigger asks the server to
 * fire a recommendation when the switch config enables it, and onPush shows a dialog when a
 * matching pushed message arrives. Both return early for users whose sex is 0. Their coroutines
 * run in GlobalScope on the main dispatcher, so no screen's lifecycle cancels them. Confirming the
 * dialog reports the message uuid with value 1 back to the server.
 */
package zyxd.fish.live.manager

import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.Constants
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import zyxd.fish.live.bean.ConfirmGoddessRecommendReq
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.TargetedRecommendDialog

/**
 * 精准推送 - 通话超时
 */
object TargetedRecommendCallTimeout {

    /**
     * 触发：通话超时
     */
    fun trigger() {
        // Users with sex 0 get neither a trigger request nor a push dialog.
        if (AppAccountHelper.getUserSex() == 0) {
            return
        }
        launch {
            // Returns quietly when the config, its trigger list or a CALL_TIMEOUT entry is
            // missing.
            val config = GlobalSwitchHelper.switchConfigFlow.value?.triggerGoddessCfgVoList
                ?.firstOrNull { it.recommendType == SwitchConfigBean.TriggerConfig.Type.CALL_TIMEOUT.value }
                ?: return@launch
            // A condition of -1 means this trigger is switched off, so no request is sent.
            if (config.condition == -1) {
                return@launch
            }
            TargetedRecommendHelperRepository().triggerGoddessRecommend(SwitchConfigBean.TriggerConfig.Type.CALL_TIMEOUT)
        }
    }

    /**
     * 推送：通话超时
     */
    fun onPush(message: TargetedRecommendBean) {
        if (message.uuid.isNullOrEmpty()) {
            return
        }
        if (AppAccountHelper.getUserSex() == 0) {
            return
        }
        if (message.recommendType != SwitchConfigBean.TriggerConfig.Type.CALL_TIMEOUT.value) {
            return
        }
        launch {
            // Wait until a usable FragmentActivity is on top, then show the dialog once
            while (isActive && CacheData.isLogin && !Constants.isOnCalling) {
                val activity: FragmentActivity? = ActivityUtils.getTopActivity() as? FragmentActivity
                if (activity != null && !ActivityUtils.isFinishedActivity(activity)) {
                    showDialog(activity, message)
                    break
                }
                delay(200L)
            }
        }
    }

    private fun showDialog(activity: FragmentActivity, bean: TargetedRecommendBean) {
        TargetedRecommendDialog.show(activity.supportFragmentManager, bean, {
            launch {
                // The non-null assertion depends on onPush having already returned for a null or
                // empty uuid.
                val reqBody = ConfirmGoddessRecommendReq(bean.uuid!!, 1)
                TargetedRecommendHelperRepository().confirmGoddessRecommend(reqBody)
            }
        })
    }

    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        // Main.immediate runs the block at once when the caller is already on the main thread,
        // instead of posting it.
        GlobalScope.launch(Dispatchers.Main.immediate, block = block)
    }
}
