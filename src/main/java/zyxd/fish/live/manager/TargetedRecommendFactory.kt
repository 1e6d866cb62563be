package zyxd.fish.live.manager

import androidx.lifecycle.LifecycleOwner
import zyxd.fish.live.data.CacheData

/**
 * 精准推送 - 工厂
 */
object TargetedRecommendFactory {

    /** 登录推送 */
    fun createLogin(lifecycleOwner: LifecycleOwner): ITargetedRecommend? = if (CacheData.mSex == 1) TargetedRecommendLogin(lifecycleOwner) else null

    /** 朋友圈推送 */
    fun createMoments(lifecycleOwner: LifecycleOwner): TargetedRecommendMoments? = if (CacheData.mSex == 1) TargetedRecommendMoments(lifecycleOwner) else null

    /** 我的页面 */
    @JvmStatic
    fun createProfile(lifecycleOwner: LifecycleOwner): ITargetedRecommend? = if (CacheData.mSex == 1) TargetedRecommendProfile(lifecycleOwner) else null

    /** 每日奖励推送弹窗(top) */
    fun createDailyReward(lifecycleOwner: LifecycleOwner): ITargetedRecommend? = if (CacheData.mSex == 1) TargetedRecommendDailyReward(lifecycleOwner) else null
}
