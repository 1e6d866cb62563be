package zyxd.fish.live.manager

import zyxd.fish.live.adapter.MyRewardBannerAdapter

/**
 * 奖励适配器的提供者
 */
internal val RewardAdapterProvider = { MyRewardBannerAdapter() }
