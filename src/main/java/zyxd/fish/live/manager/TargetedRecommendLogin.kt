/*
 * Login-triggered targeted recommendation. After waiting the configured number of seconds, it
 * requests a recommendation and, when the current activity is a HomePage, shows it in
 * TargetedRecommendDialog. onResume calls startJob and onStop calls stopJob, so the request
 * follows the owner's visible lifecycle. The isShowDialog flag is set by the dialog's onShown and
 * cleared by its onDismiss, and it keeps onResume from restarting the job while the dialog is up.
 * confirmRecommendShown runs only once the dialog reports it was shown.
 */
package zyxd.fish.live.manager

import zyxd.fish.live.bean.TriggerGoddessRecommendResp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import zyxd.fish.live.dialog.TargetedRecommendDialog
import zyxd.fish.live.ui.activity.HomePage

/**
 * 指定推荐-登陆触发
 */

internal class TargetedRecommendLogin(lifecycleOwner: LifecycleOwner) :
    TargetedRecommend(lifecycleOwner) {
    override val recommendType: SwitchConfigBean.TriggerConfig.Type get() {
        return SwitchConfigBean.TriggerConfig.Type.LOGIN
    }

    override suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig): TriggerGoddessRecommendResp? {
        // 条件判断：登陆后，延时配置的秒数
        val delayTime = config.condition.toDuration(DurationUnit.SECONDS)
        // delay is cancellable, so cancelling the coroutine during the wait means the request
        // below never runs; for example, a condition of 5 waits 5 seconds.
        delay(delayTime)

        // Any result other than HttpResult.Success gives null, meaning there is no recommendation.
        return (repository.triggerGoddessRecommend(recommendType) as? HttpResult.Success)?.data
    }

    /**
     * Without this flag, returning to the activity while the dialog is open would start a second
     * request and could stack another dialog.
     */
    private var isShowDialog = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // 弹窗展示期间不重新开始任务
        if (isShowDialog) {
            return
        }
        startJob()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopJob()
    }

    override fun onRecommend(
        message: TargetedRecommendBean,
        activity: FragmentActivity
    ) {
        val emm = activity
        // Recommendations that reach any other activity are dropped without calling
        // confirmRecommendShown.
        if (emm !is HomePage) {
            return
        }
        TargetedRecommendDialog.show(
            emm.supportFragmentManager,
            message,
            onShown = {
                isShowDialog = true
                confirmRecommendShown(message)
            },
            onDismiss = {
                isShowDialog = false
            }
        )
    }
}
