/*
 * Profile-page-triggered recommendation. It counts each onStartJob call per user in MMKV and
 * requests a recommendation only once the count passes config.condition, then shows it with
 * TargetedRecommendTopView. confirmRecommendShown runs from the view's onShow callback.
 */
package zyxd.fish.live.manager

import zyxd.fish.live.bean.TriggerGoddessRecommendResp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import zyxd.fish.live.data.CacheData

/**
 * 指定推荐-个人页触发
 */

internal class TargetedRecommendProfile(lifecycleOwner: LifecycleOwner) :
    TargetedRecommend(lifecycleOwner) {

    /**
     * The key embeds the user id, so each account keeps its own count.
     */
    private fun getKey() = "TARGETED_RECOMMEND_PERSONAL_HOMEPAGE${CacheData.mUserId}"

    override suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig): TriggerGoddessRecommendResp? {
        // Without a logged-in id (zero or negative), nothing is counted or requested.
        if (CacheData.mUserId <= 0) {
            return null
        }
        //超过配置的次数后触发
        val key = getKey()
        // The counter is stored before the threshold check, so every call increments it, including
        // calls that return null. For example, with condition 3 the counts 1, 2 and 3 return null,
        // and the fourth call onward sends the request.
        val count = MMKVUtils.getInt(key, 0) + 1
        MMKVUtils.putInt(key, count)

        if (count <= config.condition) {
            return null
        }
        return (repository.triggerGoddessRecommend(recommendType) as? HttpResult.Success)?.data
    }

    override val recommendType: SwitchConfigBean.TriggerConfig.Type get() {
        return SwitchConfigBean.TriggerConfig.Type.PROFILE
    }

    override fun onRecommend(
        message: TargetedRecommendBean,
        activity: FragmentActivity
    ) {
        TargetedRecommendTopView.show(
            activity = activity,
            bean = message,
            onShow = {
                confirmRecommendShown(message)
            },
        )
    }
}
