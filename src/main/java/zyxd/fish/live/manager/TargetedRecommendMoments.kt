package zyxd.fish.live.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean

/**
 * 指定推荐-动态主动触发
 */

internal class TargetedRecommendMoments(lifecycleOwner: LifecycleOwner) :
    TargetedRecommend(lifecycleOwner) {

    override fun getRecommendType(): SwitchConfigBean.TriggerConfig.Type {
        return SwitchConfigBean.TriggerConfig.Type.MOMENTS
    }

    override suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig): TargetedRecommendBean? {
        // No condition check here; the request goes out as soon as the job starts.
        return (repository.triggerGoddessRecommend(getRecommendType()) as? HttpResult.Success)?.data
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private var listener: Listener? = null

    interface Listener {
        fun onRecommend(message: TargetedRecommendBean)
    }

    override fun onRecommend(
        message: TargetedRecommendBean,
        activity: FragmentActivity
    ) {
        // With no listener the message is discarded but still confirmed as shown below.
        listener?.onRecommend(message)
        confirmRecommendShown(message)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleared before super so the listener does not outlive the owner.
        listener = null
        super.onDestroy(owner)
    }
}
