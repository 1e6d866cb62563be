package com.daltavia.module_goddess.bean

/**
 * 美丽女神审核入口容器接口。
 */
interface BeautyGoddessReviewEntryHost {

    /**
     * 更新美丽女神审核入口状态。
     *
     * @param state 需要展示的入口状态。
     */
    fun onBeautyGoddessReviewEntryStateChanged(state: BeautyGoddessReviewEntryState)
}
