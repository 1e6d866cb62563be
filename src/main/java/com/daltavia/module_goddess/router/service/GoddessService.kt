/*
 * Implements the common-module goddess service by forwarding to GoddessRouter, so callers holding
 * only the interface can open the apply page.
 */
package com.daltavia.module_goddess.router.service

import com.daltavia.module_goddess.router.GoddessRouter
import com.daltavia.pins_common.router.service.IGoddessService

class GoddessService : IGoddessService {
    override fun launchBeautyGoddessApplyActivity(needReviewStatusIntercept: Boolean) {
        // No prefilled info is passed here, so the info extra is left null.
        GoddessRouter.launchBeautyGoddessApplyActivity(needReviewStatusIntercept = needReviewStatusIntercept)
    }
}
