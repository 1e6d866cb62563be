package com.daltavia.module_goddess.bean

/**
 * 美丽女神审核入口状态。
 *
 * @property shouldShow 是否需要展示入口。
 * @property canOpenApplyPage 是否可打开申请页。
 * @property reviewStatus 当前审核状态。
 * @property info 接口返回的审核信息。
 */
data class BeautyGoddessReviewEntryState(
    val shouldShow: Boolean = false,
    val canOpenApplyPage: Boolean = false,
    val reviewStatus: Int = GetBeautyGoddessInfoResponse.REVIEW_STATUS_PASSED,
    val info: GetBeautyGoddessInfoResponse? = null
) {
    companion object {
        /** 美丽女神 Tab id。 */
        const val BEAUTY_TAB_ID = 107

        /**
         * 创建隐藏入口状态。
         *
         * @return 隐藏状态。
         */
        fun hidden(): BeautyGoddessReviewEntryState =
            BeautyGoddessReviewEntryState(shouldShow = false)

        /**
         * 根据 Tab 与接口信息构造入口状态。
         *
         * 仅在美丽女神 Tab、开关开启且审核状态未通过时显示入口。
         *
         * @param tabId 当前 Tab id。
         * @param info 审核信息。
         * @return 入口状态。
         */
        fun from(tabId: Int, info: GetBeautyGoddessInfoResponse?): BeautyGoddessReviewEntryState {
            // A null info counts as passed, so a failed or empty fetch hides the entry.
            val status = info?.reviewStatus ?: GetBeautyGoddessInfoResponse.REVIEW_STATUS_PASSED
            // All three must hold: tab 107, review switched on, and status not passed; an unknown
            // status such as 2 still shows the entry.
            val shouldShow = tabId == BEAUTY_TAB_ID &&
                (info?.openReview == true) &&
                status != GetBeautyGoddessInfoResponse.REVIEW_STATUS_PASSED
            // Apply page opens only for status -1; reviewing (0) shows the entry without opening
            // it.
            return BeautyGoddessReviewEntryState(
                shouldShow = shouldShow,
                canOpenApplyPage = shouldShow &&
                    status == GetBeautyGoddessInfoResponse.REVIEW_STATUS_APPLY,
                reviewStatus = status,
                info = info
            )
        }
    }
}
