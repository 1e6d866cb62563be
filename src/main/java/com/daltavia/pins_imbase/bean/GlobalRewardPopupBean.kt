/*
 * Immutable reward popup data in which every field has a default, so userId is 0 and each string
 * is null unless set.
 */
package com.daltavia.pins_imbase.bean

data class GlobalRewardPopupBean(
    // 奖励弹窗实体
    val userId: Long = 0,
    val showTitleImgUrl: String? = null, // 对外展示标题图
    val showBgUrl: String? = null, // 对外展示礼品背景
    val showContent: String? = null, // 对外展示礼品内容
    val rewardTitleImgUrl: String? = null, // 点击后弹窗标题图
    val rewardContent: String? = null, // 点击后弹窗内容
    val rewardId: String? = null


)
