/*
 * Opens the beauty-goddess apply page through TheRouter, passing optional prefilled certification
 * info and a flag for review-status interception as extras.
 */
package com.daltavia.module_goddess.router

import com.therouter.TheRouter
import com.daltavia.module_goddess.bean.GetBeautyGoddessInfoResponse

object GoddessRouter {
    fun launchBeautyGoddessApplyActivity(
        beautyGoddessInfo: GetBeautyGoddessInfoResponse? = null,
        needReviewStatusIntercept: Boolean = false,
    ) {
        // Both extras are always put on the request; with the defaults the info extra is null and
        // the flag is false.
        TheRouter.build("/goddess/beauty/apply")
            // 从前一个页面带过来的初始化【美女认证】相关的信息
            .withParcelable("extra_beauty_goddess_info", beautyGoddessInfo)
            .withBoolean("extra_beauty_goddess_need_review_status_intercept", needReviewStatusIntercept)
            .navigation()
    }
}
