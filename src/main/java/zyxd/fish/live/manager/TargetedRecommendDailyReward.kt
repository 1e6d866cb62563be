/*
 * Daily-reward variant of TargetedRecommend: its job asks the server to trigger a recommendation,
 * and a pushed message is shown as a top view whose callback confirms it.
 */
package zyxd.fish.live.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean

/**
 * 精准推送 - 每日奖励
 */
class TargetedRecommendDailyReward(lifecycleOwner: LifecycleOwner) : TargetedRecommend(lifecycleOwner) {

    override val recommendType get() = SwitchConfigBean.TriggerConfig.Type.DAILY_REWARD

    override fun onRecommend(message: TargetedRecommendBean, activity: FragmentActivity) {
        // The callback reports the recommendation as shown once the top view fires it.
        TargetedRecommendTopView.show(activity, message) {
            confirmRecommendShown(message)
        }
    }

    /**
     * Only a Success result yields data; any other result gives null.
     */
    override suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig) =
        (repository.triggerGoddessRecommend(recommendType) as? HttpResult.Success)?.data
}
