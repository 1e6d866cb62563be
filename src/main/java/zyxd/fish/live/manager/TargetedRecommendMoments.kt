/*
 * Moments-triggered recommendation that fetches at once, with no condition check, and passes the
 * result to an external Listener instead of showing UI itself. After forwarding, it calls
 * confirmRecommendShown whether or not a listener is set.
 */
package zyxd.fish.live.manager

import zyxd.fish.live.bean.TriggerGoddessRecommendResp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean

/**
 * 指定推荐-动态主动触发
 */

class TargetedRecommendMoments(lifecycleOwner: LifecycleOwner) :
    TargetedRecommend(lifecycleOwner) {

    override val recommendType: SwitchConfigBean.TriggerConfig.Type get() {
        return SwitchConfigBean.TriggerConfig.Type.MOMENTS
    }

    override suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig): TriggerGoddessRecommendResp? {
        return (repository.triggerGoddessRecommend(recommendType) as? HttpResult.Success)?.data
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Set through setListener and cleared in onDestroy; while it is null, results are still
     * confirmed but nobody sees them.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onRecommend(message: TargetedRecommendBean)
    }

    override fun onRecommend(
        message: TargetedRecommendBean,
        activity: FragmentActivity
    ) {
        listener?.onRecommend(message)
        confirmRecommendShown(message)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the listener before super.onDestroy drops the reference to the caller, so a
        // result arriving later is not forwarded.
        listener = null
        super.onDestroy(owner)
    }
}
